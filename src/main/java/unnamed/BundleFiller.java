/*
 * Writes two flags from shared RenderSettings into a Bundle: render_in_browser is true when mode
 * is 2, and disable_ml is true when mode is 3. A null settings object leaves the bundle untouched.
 */
package unnamed;

import android.os.Bundle;

public final class BundleFiller implements BundleWriter {
    public final RenderSettings settings;

    public BundleFiller(RenderSettings settings) {
        this.settings = settings;
    }

    @Override
    public final void write(Object obj) {
        Bundle bundle = (Bundle) obj;
        RenderSettings settings = this.settings;
        if (settings != null) {
            boolean disableMl;
            boolean renderInBrowser;
            synchronized (settings.lock) {
                settings.ensureLoaded();
                int mode = settings.mode;
                disableMl = true;
                renderInBrowser = mode == 2;
            }
            bundle.putBoolean("render_in_browser", renderInBrowser);
            RenderSettings currentSettings = this.settings;
            // Each flag loads the settings under its own lock, so mode can change between the two
            // reads; for example, mode 2 yields true and then false.
            synchronized (currentSettings.lock) {
                currentSettings.ensureLoaded();
                if (currentSettings.mode != 3) {
                    disableMl = false;
                }
            }
            bundle.putBoolean("disable_ml", disableMl);
        }
    }
}
