/*
 * Robolectric tests of the editor, MainActivity. Each test opens a 64x64 PNG with colour A on the
 * left half and B on the right. It then drives buttons, activity results and dialogs and checks
 * the shown bitmap, the undo stack of file paths, the undo and redo icons, the saved files and the
 * toasts. Static state in AppState and FileConfig, and FileProvider's static root cache, outlive a
 * single test in the same JVM. setUp resets them so the order of the tests does not matter.
 */
package com.DorbeVia.DorbeViaSelfieFilterCam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.database.CursorIndexOutOfBoundsException;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.DorbeVia.DorbeViaSelfieFilterCam.activities.Activity_PreviewActivity;
import com.DorbeVia.DorbeViaSelfieFilterCam.activities.CropActivity;
import com.DorbeVia.DorbeViaSelfieFilterCam.activities.MainActivity;
import com.DorbeVia.DorbeViaSelfieFilterCam.activities.SkinSmoothningActivity;
import com.DorbeVia.DorbeViaSelfieFilterCam.activities.StickerOperationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

import unnamed.AppState;
import unnamed.FileConfig;
import unnamed.EffectClickListener;

/** The editor (MainActivity): open, filters, undo/redo, tools, save and exit. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /** Left half of the test image (x < 32) and right half. */
    private static final int A = Color.rgb(220, 140, 60), B = Color.rgb(40, 40, 40);
    private Context app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Background work of the app's AsyncTasks runs at once; their results wait for idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // selectedEffect and imageCache are statics that a previous test's filter taps would leave
        // set.
        AppState.selectedEffect = 0;
        AppState.imageCache = null;
        // The extension is reset to ".jpg" because CropTest sets it to ".png", and the editor's
        // save is checked to be JPEG.
        FileConfig.fileExtension = ".jpg";
        // FileProvider keeps the storage root it first met, but each test here gets a new one.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    private static void idle() {
        // This runs queued main-thread work, including onPostExecute of the tasks whose background
        // part already ran inline.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Writes a w x h PNG, its left half A and right half B (or all one colour if b is null). */
    private String picture(String name, int w, int h, int a, Integer b) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // The whole image is filled with a first, then x from w/2 onward is painted b. For w = 64,
        // columns 32 to 63 are B. A null b stops the loop before its first row.
        bitmap.eraseColor(a);
        for (int y = 0; b != null && y < h; y++) {
            for (int x = w / 2; x < w; x++) {
                bitmap.setPixel(x, y, b);
            }
        }
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    private MainActivity open() throws Exception {
        Intent intent = new Intent(app, MainActivity.class).putExtra("picture", picture("start.png", 64, 64, A, B));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // idle() lets the picture finish loading before the test looks at the view.
        idle();
        return activity;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static Bitmap shown(MainActivity activity) {
        // This assumes mainImage holds a BitmapDrawable, as it does after the editor sets a
        // bitmap.
        return ((BitmapDrawable) activity.mainImage.getDrawable()).getBitmap();
    }

    private static int resId(ImageView view) {
        // Robolectric's shadow records which resource a drawable was inflated from, so icons can
        // be compared by resource id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static void assertColor(int expected, int actual) {
        // A difference of up to 2 per channel is allowed, so small rounding in colour arithmetic
        // does not fail an expected value.
        String msg = Integer.toHexString(expected) + " vs " + Integer.toHexString(actual);
        assertTrue(msg, Math.abs(Color.red(expected) - Color.red(actual)) <= 2
                && Math.abs(Color.green(expected) - Color.green(actual)) <= 2
                && Math.abs(Color.blue(expected) - Color.blue(actual)) <= 2);
    }

    /** Taps the effect card at this position as the list shows it. */
    private static void tapEffect(MainActivity activity, int position) {
        // Scrolling first matters because findViewHolderForAdapterPosition returns null for a
        // position with no bound view.
        activity.filterRecycler.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = activity.filterRecycler.findViewHolderForAdapterPosition(position);
        holder.itemView.findViewById(R.id.recycleImage).performClick();
        idle();
    }

    @Test
    public void openShowsThePictureFittedAsFirstEntry() throws Exception {
        MainActivity activity = open();

        // The first entry is the opened file's own path.
        assertEquals(1, activity.undoStack.size());
        assertTrue(activity.undoStack.peek().endsWith("start.png"));
        Bitmap shown = shown(activity);
        assertEquals(64, shown.getWidth());
        // Pixel (8,8) lies in the A half and (40,8) in the B half.
        assertEquals(A, shown.getPixel(8, 8));
        assertEquals(B, shown.getPixel(40, 8));
        // A square picture is fitted to a square box.
        assertEquals(activity.backgroundLayout.getLayoutParams().width, activity.backgroundLayout.getLayoutParams().height);
        assertTrue(activity.backgroundLayout.getLayoutParams().width > 64);
        // The "_u" icons appear when there is nothing to step to. With one entry, undo shows
        // undo_u; with an empty redo stack, redo shows redo_u.
        assertEquals(R.drawable.undo_u, resId(activity.undoImage));
        assertEquals(R.drawable.redo_u, resId(activity.redoImage));
    }

    @Test
    public void filterPanelPreviewsAnEffectAndDoneKeepsIt() throws Exception {
        MainActivity activity = open();
        click(activity, R.id.rel_btn_filter);
        // Opening the filter panel hides the bottom bar.
        assertEquals(View.VISIBLE, activity.filterPanel.getVisibility());
        assertEquals(View.GONE, activity.bottomBar.getVisibility());

        // Each of the 18 cards shows its effect's name and the icon of that name.
        RecyclerView.Adapter adapter = activity.filterRecycler.getAdapter();
        assertEquals(18, adapter.getItemCount());
        for (int i = 0; i < 18; i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(activity.filterRecycler, 0);
            adapter.bindViewHolder(holder, i);
            String name = ((TextView) holder.itemView.findViewById(R.id.txt_effect)).getText().toString();
            assertEquals(activity.effectNames[i], name);
            // Each icon is the drawable named after the lowercased effect name, so "Invert" uses
            // drawable "invert".
            assertEquals(app.getResources().getIdentifier(name.toLowerCase(), "drawable", app.getPackageName()),
                    resId((ImageView) holder.itemView.findViewById(R.id.recycleImage)));
        }

        int invert = Arrays.asList(activity.effectNames).indexOf("Invert");
        tapEffect(activity, invert);
        // Invert subtracts each channel from 255: A (220,140,60) becomes (35,115,195). The preview
        // changes, but currentBitmap still holds A.
        assertEquals(Color.rgb(35, 115, 195), shown(activity).getPixel(8, 8));
        assertEquals(A, activity.currentBitmap.getPixel(8, 8));
        // Only the selected card is accent-coloured. Card 0 is checked after scrolling back, so a
        // freshly bound cell must also show transparent.
        int accent = app.getResources().getColor(R.color.colorAccent);
        CardView card = (CardView) activity.filterRecycler.findViewHolderForAdapterPosition(invert).itemView;
        assertEquals(accent, card.getCardBackgroundColor().getDefaultColor());
        activity.filterRecycler.scrollToPosition(0);
        idle();
        card = (CardView) activity.filterRecycler.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(Color.TRANSPARENT, card.getCardBackgroundColor().getDefaultColor());

        // Done adds the filtered image as a new file entry, resets selectedEffect to 0 and
        // switches the undo icon to its active form.
        click(activity, R.id.filterDone);
        assertEquals(View.GONE, activity.filterPanel.getVisibility());
        assertEquals(2, activity.undoStack.size());
        assertEquals(0, AppState.selectedEffect);
        assertEquals(Color.rgb(35, 115, 195), BitmapFactory.decodeFile(activity.undoStack.peek()).getPixel(8, 8));
        assertEquals(R.drawable.undo, resId(activity.undoImage));
    }

    @Test
    public void closeExitAndBackDropThePreview() throws Exception {
        MainActivity activity = open();
        // There are three ways to leave the open panel: its close button, the exit button and
        // back. Each must restore A, reset the selection, add no entry and show no discard dialog.
        for (int way = 0; way < 3; way++) {
            click(activity, R.id.rel_btn_filter);
            tapEffect(activity, 3);
            assertTrue(shown(activity).getPixel(8, 8) != A);
            if (way == 0) {
                click(activity, R.id.filterClose);
            } else if (way == 1) {
                click(activity, R.id.exit);
            } else {
                activity.onBackPressed();
                idle();
            }
            assertEquals(View.GONE, activity.filterPanel.getVisibility());
            assertEquals(View.VISIBLE, activity.bottomBar.getVisibility());
            assertEquals(A, shown(activity).getPixel(8, 8));
            assertEquals(0, AppState.selectedEffect);
            assertEquals(1, activity.undoStack.size());
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        }
    }

    /** Runs each tool from its button, answers with a one-colour image, and returns the colours. */
    private int[] runTools(MainActivity activity) throws Exception {
        // These are parallel arrays indexed by tool: gallery picker, smoothing, crop, sticker and
        // hair. The picker has no screen class because it goes through ACTION_PICK.
        int[] buttons = {R.id.rel_btn_img_picker, R.id.rel_btn_smoothning, R.id.rel_crop, R.id.rel_btn_sticker, R.id.rel_btn_hair};
        int[] codes = {1, 1010, 1111, 2222, 2020};
        Class<?>[] screens = {null, SkinSmoothningActivity.class, CropActivity.class, StickerOperationActivity.class, StickerOperationActivity.class};
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN};
        for (int i = 0; i < 5; i++) {
            // The current top entry is noted because each editor tool must receive exactly that
            // path as "imagePath".
            String top = activity.undoStack.peek();
            click(activity, buttons[i]);
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(codes[i], started.requestCode);
            // Each tool answers with a 30x20 image in its own colour, so the shown pixel proves
            // which answer was taken.
            final String path = picture("tool" + i + ".png", 30, 20, colors[i], null);
            Intent result = new Intent();
            if (i == 0) {
                assertEquals(Intent.ACTION_PICK, started.intent.getAction());
                assertEquals("image/*", started.intent.getType());
                // A fake cursor for this content URI answers every column lookup with index 0 and
                // returns the file path. The editor resolves the picked URI through it.
                Uri uri = Uri.parse("content://editor.test.gallery/images/7");
                shadowOf(activity.getContentResolver()).setCursor(uri, new BaseCursor() {
                    public boolean moveToFirst() { return true; }
                    public int getColumnIndex(String column) { return 0; }
                    public String getString(int column) { return path; }
                    public void close() { }
                });
                result.setData(uri);
            } else {
                assertEquals(screens[i].getName(), started.intent.getComponent().getClassName());
                assertEquals(top, started.intent.getStringExtra("imagePath"));
                if (i >= 3) {
                    // The sticker button sends stickerType 1 and the hair button sends 0.
                    assertEquals(i == 3 ? 1 : 0, started.intent.getIntExtra("stickerType", -1));
                }
                // Smoothing and crop answer under "myResult", and the two sticker tools under
                // "myResult22", the keys SaveImageTask uses.
                result.putExtra(i < 3 ? "myResult" : "myResult22", path);
            }
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);
            idle();
            // After tool i the stack holds i + 2 entries: the opened picture plus one per tool so
            // far.
            assertEquals(i + 2, activity.undoStack.size());
            assertEquals(colors[i], shown(activity).getPixel(5, 5));
            assertEquals(colors[i], BitmapFactory.decodeFile(activity.undoStack.peek()).getPixel(5, 5));
        }
        return colors;
    }

    @Test
    public void eachToolAddsItsResultAndUndoRedoStepThroughThem() throws Exception {
        MainActivity activity = open();
        int[] colors = runTools(activity);
        // Five undos from the top show tools 3 down to 0, and then the original A.
        for (int i = 3; i >= -1; i--) {
            click(activity, R.id.unDo);
            assertEquals(i >= 0 ? colors[i] : A, shown(activity).getPixel(5, 5));
        }
        assertEquals(R.drawable.undo_u, resId(activity.undoImage));
        assertEquals(R.drawable.redo, resId(activity.redoImage));
        // Five redos walk forward through all tools again, back to six entries and an inactive
        // redo icon.
        for (int i = 0; i < 5; i++) {
            click(activity, R.id.reDo);
            assertEquals(colors[i], shown(activity).getPixel(5, 5));
        }
        assertEquals(6, activity.undoStack.size());
        assertEquals(R.drawable.redo_u, resId(activity.redoImage));
    }

    private File savedFolder() {
        // Saved images go to a folder named after the app, at the root of external storage.
        return new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_name));
    }

    @Test
    public void saveWritesTheImageThenRatesOnlineOrPreviewsOffline() throws Exception {
        MainActivity activity = open();
        click(activity, R.id.rel_save);
        // One file is written and passed to the media scanner.
        File[] saved = savedFolder().listFiles();
        assertEquals(1, saved.length);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getAbsolutePath()));
        // Online and no ad ready: the "saved" dialog; rate opens the store page.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The rate button opens the store details page for this package with ACTION_VIEW and
        // closes the dialog.
        dialog.findViewById(R.id.dialog_rate).performClick();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), store.getDataString());
        assertFalse(dialog.isShowing());
        click(activity, R.id.rel_save);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dismiss button closes the dialog and leaves the editor open.
        dialog.findViewById(R.id.dialog_ratedis).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // Offline: the preview of the newest image opens and the editor closes.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app counts as offline. The third save brings the folder to 3
        // files and opens the preview at position 0 instead of the dialog.
        shadowOf(cm).setActiveNetworkInfo(null);
        click(activity, R.id.rel_save);
        assertEquals(3, savedFolder().listFiles().length);
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(0, preview.getIntExtra("position", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitAsksToDiscard() throws Exception {
        MainActivity activity = open();
        // Back asks before discarding; the negative button keeps the editor open.
        activity.onBackPressed();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.isFinishing());

        click(activity, R.id.rel_btn_filter);
        tapEffect(activity, 2);
        click(activity, R.id.filterDone);
        // Applying a filter has filled the effect cache. Confirming the discard clears it and
        // finishes the editor.
        assertNotNull(AppState.imageCache);
        click(activity, R.id.exit);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(AppState.imageCache);
        assertTrue(activity.isFinishing());
    }

    /** Applies each effect to the picture and reads a pixel whose value the effect fixes. */
    @Test
    public void eachEffectChangesKnownPixels() throws Exception {
        MainActivity activity = open();
        click(activity, R.id.rel_btn_filter);
        // {x, y, red, green, blue}: (8, 32) lies in the flat left half, (31, 32) and (32, 32) on the
        // edge between A and B, (0, 0) in a corner, (8, 0) on the top row and (8, 63) the bottom.
        Object[][] cases = {
                {"Gamma", 8, 32, 237, 189, 124}, {"Gamma", 40, 32, 101, 101, 101},
                {"Blur", 31, 32, 160, 106, 53}, {"Blur", 8, 32, 220, 140, 60},
                {"Gray", 8, 32, 151, 151, 151},
                {"Exposure", 8, 32, 255, 198, 85},
                {"Hue", 8, 32, 60, 185, 83}, {"Hue", 40, 32, 40, 40, 40},
                {"Vignette", 0, 0, 66, 42, 18}, {"Vignette", 28, 32, 220, 140, 60},
                {"Sepia", 8, 32, 205, 183, 142},
                {"Red", 8, 32, 220, 70, 30}, {"Green", 8, 32, 110, 140, 30}, {"Blue", 8, 32, 110, 70, 60},
                {"Mono", 8, 32, 255, 255, 255}, {"Mono", 40, 32, 0, 0, 0},
                {"Sharpen", 31, 32, 255, 240, 80}, {"Sharpen", 32, 32, 0, 0, 20}, {"Sharpen", 8, 32, 220, 140, 60},
                {"Emboss", 31, 32, 0, 0, 88}, {"Emboss", 8, 32, 128, 128, 128},
                {"Lookup", 8, 32, 242, 146, 90}, {"Lookup", 40, 32, 16, 16, 73},
                {"Haze", 8, 0, 234, 186, 138}, {"Haze", 8, 63, 220, 140, 60},
                {"Sketch", 31, 32, 0, 0, 0}, {"Sketch", 8, 32, 255, 255, 255},
                {"Invert", 8, 32, 35, 115, 195},
        };
        // The expected values follow from A (220,140,60) and B (40,40,40). The colour effects keep
        // one channel and halve the others: Red gives (220,70,30). The corner Vignette pixel is
        // 30% of A: (66,42,18). Blur at x = 31 is consistent with two A pixels and one B: 220*2/3
        // + 40/3 = 160. Flat areas stay unchanged under Blur and Sharpen, and Emboss turns them
        // mid-grey.
        View view = activity.mainImage;
        for (Object[] c : cases) {
            int position = Arrays.asList(activity.effectNames).indexOf(c[0]);
            // The listener is built directly from the adapter and position, so every effect runs
            // without scrolling or binding its card.
            new EffectClickListener((MainActivity.FilterAdapter) activity.filterRecycler.getAdapter(), position).onClick(view);
            assertEquals(position, AppState.selectedEffect);
            // Every effect starts from the unchanged currentBitmap, not from the previous preview.
            // That is why Invert still maps A to (35,115,195) after the other effects.
            int pixel = shown(activity).getPixel((Integer) c[1], (Integer) c[2]);
            assertColor(Color.rgb((Integer) c[3], (Integer) c[4], (Integer) c[5]), pixel);
        }
        // Position 0 shows currentBitmap itself. The cache ends with 18 entries: the 17 distinct
        // effect names plus position 0, since repeated names such as Gamma add nothing.
        new EffectClickListener((MainActivity.FilterAdapter) activity.filterRecycler.getAdapter(), 0).onClick(view);
        assertSame(activity.currentBitmap, shown(activity));
        assertEquals(18, AppState.imageCache.size());
    }

    @Test
    public void undoNeverPopsTheFirstEntry() throws Exception {
        MainActivity activity = open();
        // With only the opened picture on the stack, undo changes nothing and puts nothing on the
        // redo stack.
        click(activity, R.id.unDo);
        assertEquals(1, activity.undoStack.size());
        assertTrue(activity.redoStack.isEmpty());
        assertEquals(A, shown(activity).getPixel(8, 8));
        assertEquals(R.drawable.undo_u, resId(activity.undoImage));
    }

    /** A new entry ends the redo list: redo then leaves the new image in place. */
    @Test
    public void aNewEntryAfterUndoLeavesNothingToRedo() throws Exception {
        MainActivity activity = open();
        click(activity, R.id.rel_btn_filter);
        tapEffect(activity, Arrays.asList(activity.effectNames).indexOf("Invert"));
        click(activity, R.id.filterDone);
        // This undo puts the inverted image on the redo stack. The following Gray entry must clear
        // it, so the later redo does nothing.
        click(activity, R.id.unDo);
        click(activity, R.id.rel_btn_filter);
        tapEffect(activity, Arrays.asList(activity.effectNames).indexOf("Gray"));
        click(activity, R.id.filterDone);
        String gray = activity.undoStack.peek();
        assertEquals(R.drawable.redo_u, resId(activity.redoImage));
        click(activity, R.id.reDo);
        // The stack is the opened picture plus Gray: (220,140,60) shows as grey 151.
        assertEquals(2, activity.undoStack.size());
        assertEquals(gray, activity.undoStack.peek());
        assertColor(Color.rgb(151, 151, 151), shown(activity).getPixel(8, 8));
    }

    /** A picker answer without a row keeps the image and says there is none. */
    @Test
    public void pickerAnswerWithoutARowKeepsTheImage() throws Exception {
        MainActivity activity = open();
        click(activity, R.id.rel_btn_img_picker);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        Uri uri = Uri.parse("content://editor.test.gallery/images/8");
        // an empty result: no first row to read
        shadowOf(activity.getContentResolver()).setCursor(uri, new BaseCursor() {
            public boolean moveToFirst() { return false; }
            public int getColumnIndex(String column) { return 0; }
            public String getString(int column) { throw new CursorIndexOutOfBoundsException(-1, 0); }
            public void close() { }
        });
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
        // The image and stack stay as they were, and the no_image string is shown as a toast.
        assertEquals(1, activity.undoStack.size());
        assertEquals(A, shown(activity).getPixel(8, 8));
        assertEquals(app.getString(R.string.no_image), ShadowToast.getTextOfLatestToast());
    }

    /** A save that cannot write its file says so, and neither scans nor reports it as saved. */
    @Test
    public void aFailedSaveIsNotReportedAsSaved() throws Exception {
        MainActivity activity = open();
        // a plain file where the app's folder belongs: the image cannot be written into it
        assertTrue(savedFolder().createNewFile());
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(activity, R.id.rel_save);
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void savedFileIsAJpegNamedImgNumber() throws Exception {
        MainActivity activity = open();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        click(activity, R.id.rel_save);
        File file = savedFolder().listFiles()[0];
        // The name is "Img", an optional minus sign, digits and ".jpg".
        assertTrue(file.getName(), file.getName().matches("Img-?\\d+\\.jpg"));
        byte[] head = new byte[3];
        try (FileInputStream in = new FileInputStream(file)) {
            assertEquals(3, in.read(head));
        }
        // A JPEG file starts with the bytes FF D8 FF, so this checks the contents, not just the
        // name.
        assertEquals(0xFFD8FF, (head[0] & 255) << 16 | (head[1] & 255) << 8 | (head[2] & 255));
        Bitmap saved = BitmapFactory.decodeFile(file.getAbsolutePath());
        assertEquals(64, saved.getWidth());
        assertColor(A, saved.getPixel(8, 8));
    }

    /** The box is as wide as allowed, unless the picture is then taller than that width. */
    @Test
    public void fitImageToViewScalesByWidthOrByHeight() throws Exception {
        MainActivity activity = open();
        float density = activity.getResources().getDisplayMetrics().density;
        // The allowed width is the screen width minus 120 dp, converted to pixels with the display
        // density.
        int allowedWidth = (int) (AppState.screenWidth() - 120 * density);

        // For a 30x60 portrait, fitting the width would make the box twice as tall as the allowed
        // width. It is therefore fitted by height: with 600 allowed, the box is 300x600.
        activity.currentBitmap = Bitmap.createBitmap(30, 60, Bitmap.Config.ARGB_8888);
        activity.fitImageToView();
        assertEquals(allowedWidth, activity.backgroundLayout.getLayoutParams().height);
        assertEquals(allowedWidth / 2, activity.backgroundLayout.getLayoutParams().width);

        // A landscape picture twice as wide as high stays within the allowed width.
        activity.currentBitmap = Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888);
        activity.fitImageToView();
        assertEquals(allowedWidth, activity.backgroundLayout.getLayoutParams().width);
        assertEquals(allowedWidth / 2, activity.backgroundLayout.getLayoutParams().height);
    }
}
