package com.DorbeVia.DorbeViaSelfieFilterCam.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Trace;

/**
 * Trampoline activity that asks for storage permissions and then relaunches the intent that sent
 * it here.
 */
public class RequestPermissionsActivity extends Activity {
  public Intent originalIntent;
  public static String[] requiredPermissions = {
    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
  };

  private static boolean isPermissionGranted(Activity activity) {
    Trace.beginSection("hasPermission");
    try {
      for (String permission : requiredPermissions) {
        if (activity.checkSelfPermission(permission)
            != PackageManager.PERMISSION_GRANTED) {
          return false;
        }
      }
      return true;
    } finally {
      Trace.endSection();
    }
  }

  // Returns true when the activity was finished and handed over to request the permissions.
  public static boolean ensurePermissions(Activity activity) {
    if (!isPermissionGranted(activity)) {
      Intent newIntent = new Intent(activity, RequestPermissionsActivity.class);
      newIntent.putExtra("previous_intent", activity.getIntent());
      activity.startActivity(newIntent);
      activity.finish();
      return true;
    }
    return false;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Requires the caller to have passed "previous_intent"; without extras this throws.
    originalIntent = (Intent) getIntent().getExtras().get("previous_intent");
    Trace.beginSection("requestPermissions");
    requestPermissions(requiredPermissions, 1);
    Trace.endSection();
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode, String[] permissions, int[] grantResults) {
    // An interrupted request delivers no results, which grants nothing.
    boolean isAllPermissionsGranted = grantResults.length > 0;
    for (int granted : grantResults) {
      if (granted != PackageManager.PERMISSION_GRANTED) {
        isAllPermissionsGranted = false;
        break;
      }
    }
    if (isAllPermissionsGranted) {
      // No animation flag plus the zero transition keep the hand-back to the original screen
      // visually seamless.
      originalIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
      startActivity(originalIntent);
      finish();
      overridePendingTransition(0, 0);
    } else if (shouldShowRequestPermissionRationale(requiredPermissions[0])
        || shouldShowRequestPermissionRationale(requiredPermissions[1])) {
      Trace.beginSection("requestPermissions");
      // A denial asks again while the system may still show its dialog, so the user cannot get
      // past this screen without granting all.
      requestPermissions(requiredPermissions, 1);
      Trace.endSection();
    } else {
      // Denied for good ("don't ask again"): asking would be refused at once, so leave instead.
      finish();
    }
  }
}
