/*
 * Reports to a JavaScript bridge how long after a stored time a single tracked view is clicked.
 * The message id, the start time and a weak reference to the view are shared between onClick and
 * reset. onClick sends one message only when the click comes from the tracked view and both the id
 * and the time are set. It then calls reset, which detaches the view so later clicks are ignored.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class ClickTracker implements View.OnClickListener {
    public JsEventListener<Object> clickCallback;
    public ClickHandler clickHandler;
    public String messageId;
    public WeakReference<View> clickedView;
    public Long clickTimeMillis;
    public final JsMessenger jsMessenger;

    /**
     * Clears the id and time first. The view is unhooked and the reference dropped only while the
     * view is still alive, so a collected view leaves clickedView set but empty.
     */
    public final void reset() {
        View view;
        this.messageId = null;
        this.clickTimeMillis = null;
        WeakReference<View> viewRef = this.clickedView;
        if (viewRef != null && (view = viewRef.get()) != null) {
            view.setClickable(false);
            view.setOnClickListener(null);
            this.clickedView = null;
        }
    }

    public final TimeSource clock;

    public ClickTracker(JsMessenger jsMessenger, TimeSource clock) {
        this.jsMessenger = jsMessenger;
        this.clock = clock;
    }

    @Override
    public final void onClick(View view) {
        WeakReference<View> clickedView = this.clickedView;
        // Clicks from any other view are dropped, as are clicks after reset or after the view was
        // collected.
        if (clickedView == null || clickedView.get() != view) {
            return;
        }
        String messageId = this.messageId;
        if (messageId != null && this.clickTimeMillis != null) {
            HashMap messageData = new HashMap();
            messageData.put("id", messageId);
            // Elapsed time is clock.now() minus the stored time, sent as a decimal string; e.g.
            // now 5300 and stored 5000 gives "300".
            messageData.put("time_interval", String.valueOf(this.clock.now() - this.clickTimeMillis.longValue()));
            messageData.put("messageType", "onePointFiveClick");
            this.jsMessenger.sendMessage("sendMessageToNativeJs", messageData);
        }
        this.reset();
    }
}
