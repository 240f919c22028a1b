// Stand-in for an ad SDK device state provider (library fragment support; not the real SDK).
package unnamed;
import android.content.Context;
public class DeviceStateProvider {
public Context context;
}
