// Stand-in for the crash-reporting SDK's entry point: no crash-report server here.
package unnamed;

import android.content.Context;

public class CrashReporter {
    public static volatile CrashReporter instance;
    public final ReporterKit[] kits;

    public CrashReporter(ReporterKit[] kits) {
        this.kits = kits;
    }

    public static void setInstance(CrashReporter reporter) {
        instance = reporter;
    }

    public static class Builder {
        public final Context context;
        public ReporterKit[] kits;
        public boolean kitsSet;

        public Builder(Context context) {
            this.context = context;
        }

        public CrashReporter build() {
            return new CrashReporter(kits);
        }
    }
}
