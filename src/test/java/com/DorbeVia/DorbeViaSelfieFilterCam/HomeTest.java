/*
 * Drives the splash, home, rating prompt and storage-permission screens under Robolectric, and
 * judges each by the intents it starts, the toasts and dialogs it shows and the counters it keeps
 * in preferences. A small content provider plays the image picker's answer, and a before-method
 * empties FileProvider's cached roots so that each test's new storage directory is used. home()
 * grants both storage permissions, plus any extras, before building HomeActivity; the last two
 * tests show that without them home hands over to the permission screen, whose system result
 * answer() replays. Home buttons act only after an animation, so tap() moves the main looper's
 * clock forward.
 */
package com.DorbeVia.DorbeViaSelfieFilterCam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.DorbeVia.DorbeViaSelfieFilterCam.activities.Activity_MyPhotosactivity;
import com.DorbeVia.DorbeViaSelfieFilterCam.activities.HomeActivity;
import com.DorbeVia.DorbeViaSelfieFilterCam.activities.RequestPermissionsActivity;
import com.DorbeVia.DorbeViaSelfieFilterCam.activities.SplashActivity;
import com.DorbeVia.DorbeViaSelfieFilterCam.activities.StartCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;
import java.util.Map;

import unnamed.AppConstants;

/** Start, home screen, rating prompt and permissions. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * JUnit makes a new instance for each test method, so this field holds that test's
     * application.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Gives MediaStore's DATA column for a picked image; a null path stands for a provider without one. */
    public static class PickedImages extends ContentProvider {
        /**
         * Static because Robolectric, not the test, creates the provider instance; the test sets
         * these before it delivers a picker result, and the values outlast a single test.
         */
        static String path;
        static boolean noRows;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // One column, DATA, holding the value the home screen is expected to pass to crop; a
            // null value and an empty cursor both lead to the no_image toast.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            if (!noRows) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void freshFileProviderRoots() throws Exception {
        // FileProvider keeps the storage root it first met, but each test gets a new one.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The field is static, so get(null) reads it; setAccessible lets reflection read it even
        // though it is not public.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    private HomeActivity home(String... granted) {
        // Both storage permissions are granted first so that home stays open instead of handing
        // over; with no extras, grantPermissions just receives an empty array.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app).grantPermissions(granted);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Taps a home button: its action runs when the bounce animation ends. */
    private void tap(HomeActivity activity, int id) {
        activity.findViewById(id).performClick();
        // The main looper is paused, so a plain idle() would run only tasks that are already due;
        // moving the clock one second runs the action delayed until the animation ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Answers the screen's open permission request as the system's permission dialog does. */
    private static void answer(Activity activity, int... results) {
        // The permission screen starts the system request for a result, and the shadow keeps that
        // intent for the reply.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Only what the answer starts is left to be read.
        shadowOf(activity).clearNextStartedActivities();
        // Results line up with requiredPermissions by index, so {GRANTED, DENIED} means the second
        // permission was refused.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", RequestPermissionsActivity.requiredPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    @Test
    public void splashShowsItsLayoutAndOpensHome() throws Exception {
        // Offline, the splash waits one second before it hands over.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The app-name title is the first child of the splash layout.
        TextView title = (TextView) ((ViewGroup) shadowOf(splash).getContentView()).getChildAt(0);
        assertEquals(app.getString(R.string.app_name), title.getText().toString());
        Intent next = null;
        // Up to 80 rounds of 100 ms of real time, each followed by a looper idle; the loop stops
        // as soon as the splash has started something.
        for (int i = 0; i < 80 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Back on the splash ends the process: stop its System.exit here.
        System.setSecurityManager(new SecurityManager() {
            // Turns System.exit into an exception that carries the status, so the test process
            // keeps running.
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
            // Allows every other check, so that installing this manager blocks nothing else the
            // test does.
            @Override public void checkPermission(Permission permission) { }
        });
        try {
            splash.onBackPressed();
            fail("back on the splash did not exit");
        } catch (SecurityException exited) {
            assertEquals("exit 0", exited.getMessage());
        } finally {
            // Removed in finally, so later tests run without it whether or not the exit happened.
            System.setSecurityManager(null);
        }
    }

    @Test
    public void cameraSendsCaptureIntentAndItsResultOpensCrop() {
        // Registers an activity that answers IMAGE_CAPTURE, so home finds an app able to take the
        // picture; the permission test at the end shows that without one nothing is started.
        IntentFilter filter = new IntentFilter("android.media.action.IMAGE_CAPTURE");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName camera = new ComponentName("com.example.camera", "Camera");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, filter);
        HomeActivity activity = home(Manifest.permission.CAMERA);
        tap(activity, R.id.btn_camera);
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.media.action.IMAGE_CAPTURE", capture.getAction());
        // "output" is the key under which the camera gets the file to write: a URI with the app's
        // ".provider" authority that points at temp.jpg.
        Uri output = capture.getParcelableExtra("output");
        assertEquals(app.getPackageName() + ".provider", output.getAuthority());
        assertTrue(output.getPath().endsWith("/temp.jpg"));

        // The result data is null because the picture goes to the output file; crop then gets
        // cameraImagePath.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartCropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(activity.cameraImagePath, crop.getStringExtra("picture"));
    }

    @Test
    public void galleryResultOpensCropWithThePathOrToastsWithout() {
        Robolectric.setupContentProvider(PickedImages.class, "picked");
        HomeActivity activity = home(Manifest.permission.CAMERA);
        tap(activity, R.id.btn_gallery);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Cleared so that each later read sees only what a picker result started.
        shadowOf(activity).clearNextStartedActivities();

        PickedImages.path = "/sdcard/DCIM/face.png";
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://picked/1")));
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartCropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals("/sdcard/DCIM/face.png", crop.getStringExtra("picture"));

        // A row whose DATA is null must start nothing and show only the no_image toast.
        PickedImages.path = null;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://picked/2")));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(app.getString(R.string.no_image), ShadowToast.getTextOfLatestToast());

        // A picker answer with no row at all says the same.
        ShadowToast.reset();
        PickedImages.noRows = true;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://picked/3")));
        // Put back at once, because the static flag would otherwise carry over into later tests.
        PickedImages.noRows = false;
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(app.getString(R.string.no_image), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myCreationsOpensTheGallery() {
        HomeActivity activity = home(Manifest.permission.CAMERA);
        tap(activity, R.id.btn_mycreation);
        assertEquals(Activity_MyPhotosactivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void permissionResultsResumeTheirActionOrAskToAllow() {
        // Only storage is granted, so the results delivered below decide the rest.
        HomeActivity activity = home();
        int[] granted = {PackageManager.PERMISSION_GRANTED};
        int[] denied = {PackageManager.PERMISSION_DENIED};
        // The asserts below show the codes: 101 is the gallery pick, 102 the camera and 103 My
        // Creations; any of the three, when refused, gives the same toast.
        for (int code : new int[]{101, 102, 103}) {
            activity.onRequestPermissionsResult(code, new String[]{Manifest.permission.CAMERA}, denied);
            assertEquals("Please allow permission", ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
        activity.onRequestPermissionsResult(101, new String[]{Manifest.permission.CAMERA}, granted);
        // The gallery's pick arrives wrapped in a chooser, with the PICK intent in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        activity.onRequestPermissionsResult(103, new String[]{Manifest.permission.CAMERA}, granted);
        assertEquals(Activity_MyPhotosactivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Camera (102) granted launches the camera, which needs an app that takes pictures.
        activity.onRequestPermissionsResult(102, new String[]{Manifest.permission.CAMERA}, granted);
        // No camera app is registered in this test, so a granted 102 starts nothing and shows no
        // toast.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backPromptsToRateFirstAndAtTheCountElseCountsAndExits() {
        HomeActivity activity = home();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // With the count at 0, back prompts and stores 1; with the count at 1, back stores 2 and
        // finishes. The count is stored whether or not the prompt shows.
        activity.onBackPressed();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        assertEquals(1, prefs.getInt("ratingCnt", 0));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertEquals(2, prefs.getInt("ratingCnt", 0));
        assertTrue(activity.isFinishing());

        // apply() updates the in-memory preferences at once, so the next activity already reads
        // this count.
        prefs.edit().putInt("ratingCnt", AppConstants.RATING_PROMPT_COUNT).apply();
        HomeActivity again = home();
        again.onBackPressed();
        Dialog second = ShadowDialog.getLatestDialog();
        // Has to be a new dialog, not the first one, which is still recorded as showing.
        assertTrue(second != rating && second.isShowing());
        // Prompting at RATING_PROMPT_COUNT starts the count again at 1.
        assertEquals(1, prefs.getInt("ratingCnt", 0));
    }

    @Test
    public void ratingOkayOpensTheStorePageAndCancelFinishes() {
        HomeActivity activity = home();
        activity.onBackPressed();
        ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.okay)).performClick();
        // Okay opens the market details page for this package and finishes home.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        assertTrue(activity.isFinishing());
        // Once rated, back exits without asking again, even at the prompt count.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("ratingCnt", AppConstants.RATING_PROMPT_COUNT).apply();
        HomeActivity rated = home();
        rated.onBackPressed();
        assertTrue(rated.isFinishing());
        // The latest recorded dialog may be the one Okay dismissed, so only a dialog that is still
        // showing would mean a new prompt.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        // Clears both keys so that the next home prompts as it does on a first run.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("ratingCnt", 0).putBoolean("ratingGiven", false).apply();
        HomeActivity other = home();
        other.onBackPressed();
        ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.cancel)).performClick();
        assertTrue(other.isFinishing());
        // Cancel finishes home without starting anything.
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void homeWithoutStorageHandsOverToThePermissionScreenWhichRelaunchesOnceGranted() {
        // Built without home(), so storage is not granted, and home must hand over and finish.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(RequestPermissionsActivity.class.getName(), ask.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        RequestPermissionsActivity request = Robolectric.buildActivity(RequestPermissionsActivity.class, ask).setup().get();
        String[] perms = RequestPermissionsActivity.requiredPermissions;
        // A rationale flag of true tells the screen that the system may still ask for this
        // permission.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(perms[1], true);
        answer(request, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED);
        assertFalse(request.isFinishing());
        // A denial asks again while the system can still ask.
        assertEquals(perms[1], shadowOf(request).getLastRequestedPermission().requestedPermissions[1]);

        // With both granted, the screen relaunches home and finishes.
        answer(request, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED);
        Intent relaunch = shadowOf(request).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), relaunch.getComponent().getClassName());
        assertTrue(request.isFinishing());
    }

    @Test
    public void permissionScreenLeavesWhenDeniedForGood() {
        // Again no storage grant, so home hands over at once.
        Intent ask = shadowOf(Robolectric.buildActivity(HomeActivity.class).setup().get()).getNextStartedActivity();
        // "Don't ask again": the system refuses at once and can show no dialog.
        RequestPermissionsActivity request = Robolectric.buildActivity(RequestPermissionsActivity.class, ask).setup().get();
        // The rationale flag stays false, so this denial counts as final.
        answer(request, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED);
        assertTrue(request.isFinishing());
        // Neither a new permission request nor a relaunch of home follows.
        assertNull(shadowOf(request).getNextStartedActivityForResult());
        assertNull(shadowOf(request).getNextStartedActivity());
    }
}
