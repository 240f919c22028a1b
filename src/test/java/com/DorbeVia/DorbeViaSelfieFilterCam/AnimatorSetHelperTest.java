/*
 * A Robolectric test that builds an AnimatorSetHelper with two ViewAnimations. It drives the set's
 * adapter callbacks by hand instead of running real animations, and records what the set's
 * listener hears in a list. This checks that a cancelled run leaves no count or flag behind for
 * the next start.
 */
package com.DorbeVia.DorbeViaSelfieFilterCam;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.AnimatorSetHelper;
import unnamed.ViewAnimation;
import unnamed.ViewAnimationListener;

/** The animator set of the AppCompat pieces: a run cancelled part-way leaves nothing to the next run. */
@RunWith(RobolectricTestRunner.class)
public class AnimatorSetHelperTest {
    @Test
    public void aRunAfterACancelHearsItsOwnStartAndEndsOnlyWhenAllEnd() {
        AnimatorSetHelper set = new AnimatorSetHelper();
        View[] views = {new View(RuntimeEnvironment.getApplication()), new View(RuntimeEnvironment.getApplication())};
        for (View view : views) {
            ViewAnimation animation = new ViewAnimation();
            // Each animation reaches its view only through a WeakReference, so the test keeps the
            // views in a local array to keep them reachable.
            animation.viewRef = new WeakReference<>(view);
            set.animators.add(animation);
        }
        final List<String> heard = new ArrayList<>();
        set.listener = new ViewAnimationListener() {
            @Override public void onAnimationStart(View v) { heard.add("start"); }
            @Override public void onAnimationEnd(View v) { heard.add("end"); }
        };
        // First run: view 0 starts and ends, then the run is cancelled while view 1 is still
        // pending.
        set.start();
        set.adapter.onAnimationStart(views[0]);
        set.adapter.onAnimationEnd(views[0]);
        set.cancel();

        // In the second run, view 0's end alone must not end the set. If the first run's end still
        // counted, "end" would appear here.
        set.start();
        set.adapter.onAnimationStart(views[0]);
        set.adapter.onAnimationEnd(views[0]);
        assertEquals("[start, start]", heard.toString());
        // The set's end is reported only once the second view also ends, and the start is reported
        // once per run.
        set.adapter.onAnimationEnd(views[1]);
        assertEquals("[start, start, end]", heard.toString());
    }
}
