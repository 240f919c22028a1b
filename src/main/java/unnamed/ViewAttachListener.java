package unnamed;

import android.view.View;

/**
 * Attach state listener that calls back into {@link kv0} once the view
 * has been attached to a window.
 */
public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    /**
     * Only attachment triggers the callback; detaching does nothing.
     */
    public final kv0 owner;
    public final bm0 callback;

    public ViewAttachListener(kv0 owner, bm0 callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // The value 10 is passed through to kv0.r unchanged.
        owner.r(view, callback, 10);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
