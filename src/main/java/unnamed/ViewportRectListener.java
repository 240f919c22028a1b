/*
 * Forwards a changed rectangle's left and top to the host's view client as a new position, passing
 * false as the third argument.
 */
package unnamed;

import android.graphics.Rect;

public final class ViewportRectListener implements RectChangeListener {
    public final WebViewHost viewportOwner;

    @Override
    public final void onRectChanged(RectChangeEvent args) {
        // The view client is fetched from the host on every change rather than cached.
        HostViewClient viewClient = this.viewportOwner.getViewClient();
        Rect rect = args.rect;
        viewClient.updatePosition(rect.left, rect.top, false);
    }

    public ViewportRectListener(WebViewHost viewportOwner) {
        this.viewportOwner = viewportOwner;
    }
}
