/*
 * Reads the last sticky battery broadcast and returns its charge fraction and whether the battery
 * is charging or full as a BatteryState.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.util.concurrent.Callable;

public final class BatteryLevelCallable
  implements Callable<Object>
{
  public final DeviceStateProvider provider;
  
  public BatteryLevelCallable(DeviceStateProvider provider)
  {
    this.provider = provider;
  }
  
  @Override
  public final Object call()
  {
    IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
    // A null receiver only reads the last sticky battery broadcast
    Intent intent = provider.context.registerReceiver(null, filter);
    // Stays false when no broadcast is available.
    boolean charging = false;
    double level;
    if (intent == null)
    {
      // -1.0 marks that no battery broadcast was available.
      level = -1.0D;
    }
    else
    {
      int status = intent.getIntExtra("status", -1);
      int rawLevel = intent.getIntExtra("level", -1);
      int scale = intent.getIntExtra("scale", -1);
      double levelValue = rawLevel;
      double scaleValue = scale;
      // The fraction is level over scale; for example, level 45 with scale 100 gives 0.45.
      level = levelValue / scaleValue;
      // Status 2 is charging, 5 is full
      if ((status == BatteryManager.BATTERY_STATUS_CHARGING) || (status == BatteryManager.BATTERY_STATUS_FULL)) {
        charging = true;
      }
    }
    return new BatteryState(level, charging);
  }
}
