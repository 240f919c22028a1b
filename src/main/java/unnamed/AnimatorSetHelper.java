package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public class AnimatorSetHelper {
    /**
     * Negative means no delay is set; only values of 0 or more are applied to each animator.
     */
    public long startDelay = -1L;
    public boolean running;
    public final ArrayList<ViewAnimation> animators = new ArrayList<>();
    public Interpolator interpolator;
    public ViewAnimationListener listener;
    // Set by the first start callback so the listener hears onAnimationStart once per run;
    // cleared when every animator has ended, or the run is cancelled.
    public boolean started = false;
    public int endCount = 0;

    public final ViewAnimationListenerAdapter adapter = new ViewAnimationListenerAdapter() {
        // When finished
        @Override
        public void onAnimationEnd(final View view) {
            // All done
            if (++endCount == animators.size()) {
                // Send the end callback
                if (listener != null) {
                    // The listener receives null rather than any one view.
                    listener.onAnimationEnd(null);
                }
                // Resetting both fields lets the same adapter count the next run from zero.
                endCount = 0;
                started = false;

                // No longer running
                running = false;
            }
        }

        // When starting
        @Override
        public void onAnimationStart(View view) {
            // Only start once
            if (started) {
                return;
            }
            started = true;

            // Send start callback
            if (listener != null) {
                listener.onAnimationStart(null);
            }
        }
    };

    public void cancel() {
        // Nothing running
        if (!running) {
            return;
        }

        // Cancel animations
        for (ViewAnimation animator : animators) {
            animator.cancel();
        }

        // Done; the next run counts its starts and ends from zero
        endCount = 0;
        started = false;
        running = false;
    }

    // Start the animations
    public void start() {
        // Already running
        if (running) {
            return;
        }

        // Enumerate animators
        for (ViewAnimation animator : animators) {
            if (startDelay >= 0L) {
                animator.setStartDelay(startDelay);
            }

            // Set an interpolator
            if (interpolator != null) {
                // Views whose reference is gone are skipped, both here and when starting.
                View view = animator.viewRef.get();
                if (view != null) {
                    view.animate().setInterpolator(interpolator);
                }
            }

            // Set an adapter
            if (listener != null) {
                // The adapter is attached only when a listener is set at start time. Without it,
                // running is cleared only by cancel().
                animator.setListener(adapter);
            }

            // Start the animation
            View view = animator.viewRef.get();
            if (view != null) {
                view.animate().start();
            }
        }

        // Done
        running = true;
    }
}
