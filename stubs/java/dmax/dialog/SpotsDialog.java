// Stand-in for dmax spots-dialog (not served): its Builder gives a plain "Loading..." AlertDialog.
package dmax.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class SpotsDialog {
    public static class Builder {
        private Context context;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        /**
         * A plain message dialog; the real one draws animated spots.
         */
        public AlertDialog build() {
            return new AlertDialog.Builder(context).setMessage("Loading...").setCancelable(false).create();
        }
    }
}
