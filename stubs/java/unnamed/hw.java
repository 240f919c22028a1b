// Stand-in for a Play services Api descriptor (library fragment support; not the real SDK).
package unnamed;
import android.content.Context;
import android.os.Looper;
import com.google.android.gms.common.api.GoogleApiClient;
public class hw<O> {
public <C> hw(String n, a<C, O> x, g<C> k) {}
public static class a<T, O> {
public f a(Context c, Looper l, b00 s, O o, GoogleApiClient.b b, GoogleApiClient.c d) { return null; }
}
public interface b {}
public interface d {}
public interface f {
boolean c();
void o(zz.c c);
}
public static class g<C> {}
}
