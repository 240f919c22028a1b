package com.DorbeVia.DorbeViaSelfieFilterCam;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.DorbeVia.DorbeViaSelfieFilterCam.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app in its host, Robolectric: SplashActivity through the manifest's launcher intent,
 * then each screen it hands over to, saving a PNG of each under target/screens/.
 * Not part of the default test run: mvn test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    /**
     * The hand-over chain is followed only while each screen starts another one during setup.
     */
    @Test
    public void launch() throws Exception {
        // The person at the prompt grants what the app asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The launcher intent comes from the manifest, so the test follows whatever activity is
        // declared as the launcher.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        save(activity, "1-splash");
        // The splash waits on a worker thread, then hands over on the UI thread.
        Intent next = null;
        // Waits up to 80 × 100 ms, 8 s in all, for the splash to start its next screen.
        for (int i = 0; i < 80 && next == null; i++) {
            Thread.sleep(100);
            // Runs the UI-thread work that the splash's worker thread has posted.
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        int n = 2;
        // At most four screens after the splash, numbered 2 to 5. The loop stops early when a
        // screen starts nothing during setup.
        while (next != null && n < 6) {
            // Only explicit intents can be followed, because the class is taken from the component
            // name.
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, next).setup();
            activity = controller.get();
            save(activity, n++ + "-" + cls.getSimpleName());
            next = shadowOf(activity).getNextStartedActivity();
        }
    }

    /**
     * Writes target/screens/<name>.png, for example "2-MainActivity.png".
     */
    private static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // An exact 480 × 800 measure and layout gives the views a size to draw at without a real
        // display.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory the test runs in.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + name + " -> target/screens/" + name + ".png");
    }
}
