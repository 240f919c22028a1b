package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * The smooth scroller of the sticker screen's strips; each strip sets its own speed by
 * overriding calculateSpeedPerPixel.
 */
public class SpeedSmoothScroller extends LinearSmoothScroller {
    public SpeedSmoothScroller(Context context) {
        super(context);
    }
}
