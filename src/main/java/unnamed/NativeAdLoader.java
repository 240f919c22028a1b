package unnamed;

import android.app.Activity;
import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Native ad helper. No native ad is served here, so the template stays hidden.
 */
public class NativeAdLoader {
    public final Activity activity;

    public NativeAdLoader(Activity activity) {
        this.activity = activity;
    }

    public void load(TemplateView templateView) {
        // GONE, so the empty template takes no room in the layout.
        templateView.setVisibility(View.GONE);
    }
}
