// Stand-in for the push-notification SDK: no push server here.
package unnamed;

import android.content.Context;

public class PushNotifications {
    public static Builder current;

    public enum DisplayOption { Notification }

    public static Builder newBuilder(Context context) {
        current = new Builder(context);
        return current;
    }

    public static Builder currentBuilder() {
        return current;
    }

    public static class Builder {
        public final Context context;
        public DisplayOption displayOption;
        public boolean displayOptionCarryOver;
        public boolean enabled;

        public Builder(Context context) {
            this.context = context;
        }

        public void init() {
        }
    }
}
