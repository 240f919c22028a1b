// Stand-in for SDK parcel helpers (library fragment support; not the real SDK).
package unnamed;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
public class SdkUtils {
/**
 * Stub readers return fixed values and never advance the parcel, unlike real parcel reading.
 */
public static int readObjectHeader(Parcel p) { return 0; }
public static void skipUnknownField(Parcel p, int h) {}
public static int readInt(Parcel p, int h) { return 0; }
public static String readString(Parcel p, int h) { return null; }
public static <T extends Parcelable> T readParcelable(Parcel p, int h, Parcelable.Creator<T> c) { return null; }
public static void ensureAtEnd(Parcel p, int e) {}
public static void checkArgNotNull(Object o, String m) {}
public static Object clientListener(ListenerModule m, Client c) { return null; }
public static List toolsListeners(Tools t, TaskExecutor e) { return null; }
public static DeviceProperties createDeviceProperties(Context c) { return null; }
public static RequestLoader createRequestLoader(EventListenerSet a, AppInfo b, SignalRequest c, TaskExecutor d, ScheduledExecutorService e, IdentityStore f) { return null; }
public static RendererPipeline createRendererPipeline(TaskRunner a, StringResource b, SessionRegistry c, ResourceLoader d, RendererFactoryMap e, TaskExecutor f, ScheduledExecutorService g) { return null; }
public static AdLoader<Ad> createAdLoader(RequestLoader a, RequestContext b, ValueProvider c, AppInfo d, TaskRunner e, SettingHandlers f, RendererPipeline g, AdapterRegistry h, AdConfig i, Dispatcher j) { return null; }
public static void checkNotNull(Object o,String m){}
}
