// Stand-in for the Clearcut log sampler (library fragment support; not the real SDK).
package unnamed;
import android.content.Context;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
public class ri3 implements ClearcutLogger.Sampler {
public static rc3<Boolean> a_8;
public static Map<String, rc3> a_5;
public static ConcurrentHashMap<String, rc3> a_4;
public static Object b;
public static Object a_3;
public Context a_9;
public ri3(Context c) {}
public static boolean c(Context c) { return false; }
public static long d(Context c) { return 0; }
public static long a(String s, long l) { return 0; }
public static boolean b(long a, long b, long c) { return false; }
}
