/*
 * Exercises the saved-images grid and the swipeable preview under Robolectric, using real image
 * files written into an app-named folder on emulated external storage before each activity is
 * built. Helpers save solid-colour bitmaps with chosen modification times, start the grid or the
 * preview at a position, find the pager's visible page, and wait for its image to be drawn so that
 * its centre colour can be checked. The tests cover ordering by modification time, skipping
 * non-image files, the empty-folder text, deleting through the confirmation dialog, the share
 * chooser's content URI, and two previews open at once.
 */
package com.DorbeVia.DorbeViaSelfieFilterCam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.DorbeVia.DorbeViaSelfieFilterCam.activities.Activity_MyPhotosactivity;
import com.DorbeVia.DorbeViaSelfieFilterCam.activities.Activity_PreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

/** My creations (grid of saved images) and the preview pager with delete and share. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    /**
     * The directory the tests fill and the activities are asserted to list; it is built from the
     * app_name string, so each test writes to the same path the screens read.
     */
    private File folder;

    @Before
    public void setUp() {
        // Runs before every test, so the app-level init is done ahead of any activity built later
        // in that test.
        HairStyleApp.init(RuntimeEnvironment.getApplication());
        folder = new File(Environment.getExternalStorageDirectory(),
                RuntimeEnvironment.getApplication().getString(R.string.app_name));
        // mkdirs returns false when the folder already exists; the result is ignored because
        // either way the folder is there for save().
        folder.mkdirs();
    }

    /** Writes a solid-colour image whose format follows the name, saved at the given time. */
    private File save(String name, int color, long time) throws Exception {
        // Every pixel of a 40×40 bitmap gets one colour, so any pixel of the decoded image,
        // including the centre that shownColor samples, should carry that colour.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The format follows the extension: ".png" gives PNG, anything else gives JPEG at
            // quality 100, which stays close to the colour within assertColor's tolerance.
            bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        }
        // Set only after the stream has closed, because writing would move the modification time
        // again; the tests order their expectations by this value.
        file.setLastModified(time);
        return file;
    }

    /**
     * setup() takes the activity through create, start and resume, so the grid is already filled
     * when it is returned.
     */
    private Activity_MyPhotosactivity gallery() {
        return Robolectric.buildActivity(Activity_MyPhotosactivity.class).setup().get();
    }

    private Activity_PreviewActivity preview(int position) {
        // Only the start position travels in the intent, so the pages must come from the files
        // this test has written.
        Intent intent = new Intent().putExtra("position", position);
        return Robolectric.buildActivity(Activity_PreviewActivity.class, intent).setup().get();
    }

    /** The page the pager shows now: the child laid out at its scroll offset. */
    private ImageView currentPage(ViewPager pager) {
        // The pager also keeps neighbouring pages as children, each offset by one page width; only
        // the page on screen has its left edge at the scroll offset. For example, with current
        // item 1 and width w, scrollX is w and that page's left is w.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                return page.findViewById(R.id.page_image);
            }
        }
        throw new AssertionError("no current page");
    }

    /** Waits for Universal Image Loader to put a bitmap into the view and returns its middle pixel. */
    private int shownColor(ImageView view) throws InterruptedException {
        // Up to 200 rounds of 20 ms, about four seconds, with main-looper tasks run at the start
        // of each round so that an image delivered from another thread can reach the view.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Drawable drawable = view.getDrawable();
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                // The source is one solid colour, so the centre of the decoded bitmap has that
                // colour whatever size the loader decoded it to.
                return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no image shown");
    }

    private static void assertColor(int expected, int actual) {
        // Alpha is not compared, and each colour channel may differ by up to 7 to absorb JPEG
        // rounding; for example, an expected ff0000 and an actual fe0201 pass. The failure message
        // is the actual colour in hex.
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) < 8
                && Math.abs(Color.green(expected) - Color.green(actual)) < 8
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 8);
    }

    private void deleteCurrent(Activity_PreviewActivity activity) {
        // Delete first asks for confirmation in an AlertDialog. Its positive button confirms, and
        // the idle then runs main-thread work posted by the deletion, so the pager is up to date
        // before the caller asserts.
        activity.findViewById(R.id.iv_delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void galleryListsSavedImagesAndOpensTheTappedOneInThePreview() throws Exception {
        save("a.jpg", Color.RED, 1_000_000L);
        // b.png is newer, so the grid shows b at 0 and a.jpg at 1.
        save("b.png", Color.BLUE, 2_000_000L);
        Activity_MyPhotosactivity activity = gallery();
        GridView grid = activity.findViewById(R.id.gallery);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.info_txt).getVisibility());

        // The view is created just for the click; position and id are both 1.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_PreviewActivity.class.getName(), sent.getComponent().getClassName());
        Activity_PreviewActivity preview = Robolectric.buildActivity(Activity_PreviewActivity.class, sent).setup().get();
        // imagePaths is static, and the path at the pager's current item must equal the grid's
        // item 1, so the position survived the intent.
        assertEquals(grid.getAdapter().getItem(1), Activity_PreviewActivity.imagePaths.get(((ViewPager) preview.findViewById(R.id.pager)).getCurrentItem()));

        activity.findViewById(R.id.privacypolicy).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https", privacy.getData().getScheme());

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void galleryOrdersImagesNewestFirstAndSkipsOtherFiles() throws Exception {
        // By name the order is a, b, c, but by time it is b, a, c, so a listing sorted by name
        // would fail the checks below.
        File middle = save("a.png", Color.RED, 2_000_000L);
        File newest = save("b.jpg", Color.GREEN, 3_000_000L);
        File oldest = save("c.jpg", Color.BLUE, 1_000_000L);
        // A non-image file in the same folder must not be counted, so the count stays 3.
        assertTrue(new File(folder, "notes.txt").createNewFile());
        GridView grid = gallery().findViewById(R.id.gallery);
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("file://" + newest.getPath(), grid.getAdapter().getItem(0));
        assertEquals("file://" + middle.getPath(), grid.getAdapter().getItem(1));
        assertEquals("file://" + oldest.getPath(), grid.getAdapter().getItem(2));
    }

    /** Many saves share a timestamp: the gallery and the preview still list every image, newest first. */
    @Test
    public void imagesSharingTimestampsAreAllListedNewestFirst() throws Exception {
        // Seed 7 makes the run repeatable, and nextInt(3) allows only three times (1, 2 or 3
        // million ms), so about a hundred empty files share each time and the ordering has to deal
        // with many ties.
        Random random = new Random(7);
        for (int i = 0; i < 300; i++) {
            File file = new File(folder, "Img" + i + ".jpg");
            assertTrue(file.createNewFile());
            file.setLastModified(1_000_000L * (1 + random.nextInt(3)));
        }
        GridView grid = gallery().findViewById(R.id.gallery);
        assertEquals(300, grid.getAdapter().getCount());
        // Starting at Long.MAX_VALUE lets the first item pass; after that each time must be no
        // later than the one before it, so equal times are allowed.
        long previous = Long.MAX_VALUE;
        for (int i = 0; i < 300; i++) {
            long time = new File(((String) grid.getAdapter().getItem(i)).substring("file://".length())).lastModified();
            assertTrue(time <= previous);
            previous = time;
        }
        // Opening the preview at the last position, 299, must still give it all 300 pages.
        assertEquals(300, ((ViewPager) preview(299).findViewById(R.id.pager)).getAdapter().getCount());
    }

    @Test
    public void galleryShowsInfoTextWhenTheFolderHasNoImages() throws Exception {
        // The folder exists but holds only a non-image file, so the empty state should show.
        assertTrue(new File(folder, "notes.txt").createNewFile());
        Activity_MyPhotosactivity activity = gallery();
        assertEquals(0, ((GridView) activity.findViewById(R.id.gallery)).getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.info_txt).getVisibility());
    }

    @Test
    public void previewShowsTheImageAtThePositionDeletesItOnYesAndGoesBack() throws Exception {
        save("a.jpg", Color.RED, 1_000_000L);
        File shown = save("b.png", Color.GREEN, 2_000_000L);
        save("c.png", Color.BLUE, 3_000_000L);
        // Newest first the list is c (blue), b (green), a (red), so position 1 is the green b.
        Activity_PreviewActivity activity = preview(1);
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(1, pager.getCurrentItem());
        assertColor(Color.GREEN, shownColor(currentPage(pager)));

        // After b is gone the list is c, a; the pager stays at index 1, which is now the red a.
        deleteCurrent(activity);
        assertFalse(shown.exists());
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertColor(Color.RED, shownColor(currentPage(pager)));

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deletingTheLastImagesLeavesAnEmptyPagerAndTheGalleryInfoText() throws Exception {
        File newer = save("a.png", Color.RED, 2_000_000L);
        File older = save("b.png", Color.BLUE, 1_000_000L);
        // Here a is at 0 and b at 1, so the preview opens on the blue b.
        Activity_PreviewActivity activity = preview(1);
        ViewPager pager = activity.findViewById(R.id.pager);

        deleteCurrent(activity);
        assertFalse(older.exists());
        assertTrue(newer.exists());
        assertEquals(0, pager.getCurrentItem());
        assertColor(Color.RED, shownColor(currentPage(pager)));

        // Deletes a, the only image left, which empties both the folder and the pager.
        deleteCurrent(activity);
        assertFalse(newer.exists());
        assertEquals(0, pager.getAdapter().getCount());
        // A newly built gallery reads the folder again and finds no images.
        assertEquals(View.VISIBLE, gallery().findViewById(R.id.info_txt).getVisibility());
    }

    /** Two previews open (a double tap starts two): a delete in the top one must not break the pager below. */
    @Test
    public void aPreviewBelowOneThatDeletesStillSwipesItsOwnPages() throws Exception {
        save("a.png", Color.RED, 2_000_000L);
        save("b.png", Color.BLUE, 1_000_000L);
        // The preview built first stays underneath, and the one built on the next line is on top
        // of it; because imagePaths is static, both previews can reach one shared list.
        ViewPager below = preview(1).findViewById(R.id.pager);
        deleteCurrent(preview(1));
        below.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Even after the delete in the other preview, the lower pager still reports its two pages
        // and can move to page 0.
        assertEquals(2, below.getAdapter().getCount());
        assertEquals(0, below.getCurrentItem());
    }

    @Test
    public void shareSendsAFileProviderUriOfTheCurrentImageThroughAChooser() throws Exception {
        save("a.png", Color.RED, 1_000_000L);
        File current = save("b.jpg", Color.BLUE, 2_000_000L);
        // b.jpg is newer, so position 0 is the image being shared.
        Activity_PreviewActivity activity = preview(0);
        activity.findViewById(R.id.iv_share).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the SEND intent in EXTRA_INTENT, and the image itself travels as
        // EXTRA_STREAM.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("androidx.multidex.provider", uri.getAuthority());
        // provider_paths maps the external storage root to "external_files"
        String relative = current.getPath().substring(Environment.getExternalStorageDirectory().getPath().length());
        // For example, a file at <storage root>/<app name>/b.jpg gives relative "/<app
        // name>/b.jpg", so the expected URI path is "/external_files/<app name>/b.jpg".
        assertEquals("/external_files" + relative, uri.getPath());
    }
}
