// Stand-in for a Play services Api descriptor (library fragment support; not the real SDK).
package unnamed;
import android.content.Context;
import android.os.Looper;
import com.google.android.gms.common.api.GoogleApiClient;
public class Api<O> {
public <C> Api(String n, ClientBuilder<C, O> x, ClientKey<C> k) {}
public static class ClientBuilder<T, O> {
public Client buildClient(Context c, Looper l, ClientSettings s, O o, GoogleApiClient.ConnectionCallbacks b, GoogleApiClient.OnConnectionFailedListener d) { return null; }
}
public interface b {}
public interface ApiOptions {}
public interface Client {
boolean c();
void connect(zz.c c);
}
public static class ClientKey<C> {}
}
