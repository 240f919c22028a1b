/*
 * Keeps at most one dialog open, because showing a new one first closes the old one.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * One shared "please wait" dialog.
 */
public class ProgressUtils {
    public static ProgressDialog dialog;

    public static void showProgress(Activity activity) {
        hideProgress();
        dialog = new ProgressDialog(activity);
        dialog.setMessage("Please Wait...");
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void hideProgress() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The field is cleared even when the dialog was not showing, so the next call starts
        // fresh.
        dialog = null;
    }
}
