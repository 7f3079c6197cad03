/*
 * Robolectric tests of FramesAttachActivity, the editor that lays a chosen frame over a photo.
 * Before each test, a 100x100 red-and-blue PNG is written to the cache and the activity starts on
 * it with frame 2. Tests press the toolbar views, then read static bitmaps, the preview matrix,
 * dialogs, the wallpaper shadow and the saved file. Work that finishes later is awaited with
 * waitFor, which alternates sleeping with idling the main looper. The activity's public static
 * Bitmap fields and selected frame are reset after each test because statics outlive the activity.
 */
package com.draladex.photoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class FramesAttachActivityTest {

    private FramesAttachActivity activity;

    /** Starts the editor on a 100x100 photo, red on the left half and blue on the right, with frame 2. */
    @Before
    public void startEditor() throws Exception {
        // The left half, x below 50, is red and the right half blue, so a pixel's color tells
        // which side it came from.
        Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 100; y++) {
                photo.setPixel(x, y, x < 50 ? Color.RED : Color.BLUE);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // sel_img_path carries the file path and sel_frame_img the frame index, 2 here.
        Intent intent = new Intent().putExtra("sel_img_path", file.getPath()).putExtra("sel_frame_img", 2);
        activity = Robolectric.buildActivity(FramesAttachActivity.class, intent).setup().get();
    }

    @After
    public void resetStatics() throws Exception {
        // Clears each public static Bitmap field found by reflection without listing them by name,
        // so one test never sees another's bitmaps.
        for (Field field : FramesAttachActivity.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == Bitmap.class) {
                field.set(null, null);
            }
        }
        FramesAttachActivity.selectedFrame = 0;
    }

    @Test
    public void showsPhotoUnderChosenFrameAndChangesFrame() {
        // Pixels at x 10 and x 90 show the source kept its left-red, right-blue layout.
        assertEquals(Color.RED, FramesAttachActivity.sourceImage.getPixel(10, 10));
        assertEquals(Color.BLUE, FramesAttachActivity.sourceImage.getPixel(90, 10));
        assertNotNull(activity.previewImageView.getDrawable());
        assertEquals(100, activity.previewImageView.getDrawable().getIntrinsicWidth());
        // The frame is checked with sameAs, which compares pixels with the decoded resource rather
        // than object identity.
        assertTrue(sameFrame(activity.frameImageView, 2));

        // img_S opens the frame picker, a Gallery of ten frames. Clicking index 5 swaps the frame,
        // stores 5 as the static selection and closes the dialog.
        activity.findViewById(R.id.img_S).performClick();
        AlertDialog chooser = activity.framePickerDialog;
        assertTrue(chooser.isShowing());
        Gallery frames = (Gallery) shadowOf(chooser).getView();
        assertEquals(10, frames.getAdapter().getCount());
        frames.performItemClick(frames.getAdapter().getView(5, null, frames), 5, 5);
        assertTrue(sameFrame(activity.frameImageView, 5));
        assertEquals(5, FramesAttachActivity.selectedFrame);
        assertFalse(chooser.isShowing());
    }

    @Test
    public void dragMovesPhotoPinchZoomsItAndTitleFollowsFinger() {
        ImageView photo = activity.previewImageView;
        // A drag from (10, 10) to (40, 30) must move the image matrix by (30, 20).
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 40, 30));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 40, 30));
        assertEquals(30f, value(photo, Matrix.MTRANS_X), 0.01f);
        assertEquals(20f, value(photo, Matrix.MTRANS_Y), 0.01f);

        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        // The second pointer goes down with index 1 shifted into the action. The fingers start 100
        // apart and move to 200 apart, a scale of 2.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 50, 100, 250, 100));
        // Scale 2 around the midpoint (150, 100): x' = 2x - 150, so the earlier shift 30 becomes -90.
        assertEquals(2f, value(photo, Matrix.MSCALE_X), 0.01f);
        assertEquals(-90f, value(photo, Matrix.MTRANS_X), 0.01f);

        // The title is dragged 60 px to the right, and its X must follow by the same amount from
        // where it started.
        float titleX = FramesAttachActivity.titleView.getX();
        FramesAttachActivity.titleView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 5, 5));
        FramesAttachActivity.titleView.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 65, 5));
        assertEquals(titleX + 60, FramesAttachActivity.titleView.getX(), 0.01f);
    }

    @Test
    public void wallpaperYesSetsItAndNoDoesNot() {
        // img_V asks first; the negative button closes the dialog and sets no system wallpaper.
        WallpaperManager wallpapers = WallpaperManager.getInstance(activity);
        activity.findViewById(R.id.img_V).performClick();
        assertSame(activity.alertDialog, ShadowAlertDialog.getLatestAlertDialog());
        activity.alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.alertDialog.isShowing());
        assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));

        activity.findViewById(R.id.img_V).performClick();
        // The positive button sets a system wallpaper sized to the activity's screen width and
        // height, then closes the dialog.
        activity.alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Bitmap wallpaper = shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(activity.screenWidth, wallpaper.getWidth());
        assertEquals(activity.screenHeight, wallpaper.getHeight());
        assertFalse(activity.alertDialog.isShowing());
    }

    @Test
    public void effectsDialogPreviewsGrayAndReusesBitmaps() throws Exception {
        // A loading dialog shows at once, and the effects dialog appears only after later work
        // posts back, which is why waitFor is needed.
        activity.findViewById(R.id.img_T).performClick();
        assertTrue(activity.loadingDialog.isShowing());
        waitFor(() -> activity.dialog != null && activity.dialog.isShowing());
        assertFalse(activity.loadingDialog.isShowing());
        assertSame(activity.dialog, ShadowDialog.getLatestDialog());
        assertEquals("Choose Effect...", shadowOf(activity.dialog).getTitle());
        Gallery effects = activity.dialog.findViewById(R.id.effects_gallery);
        assertEquals(10, effects.getAdapter().getCount());

        // Effect 0 is gray: the preview's top-left and bottom-right corners come from the red and
        // blue halves.
        effects.performItemClick(effects.getAdapter().getView(0, null, effects), 0, 0);
        Bitmap preview = ((BitmapDrawable) activity.previewImageView.getDrawable()).getBitmap();
        // Luma of red is 76 and of blue 29; the 565 source may round by a few levels.
        assertGray(76, preview.getPixel(0, 0));
        assertGray(29, preview.getPixel(preview.getWidth() - 1, preview.getHeight() - 1));
        // The blue-only effect keeps blue within its channel.
        assertEquals(Color.BLUE, FramesAttachActivity.blueBitmap.getPixel(preview.getWidth() - 1, 0));

        activity.dialog.findViewById(R.id.effects_close).performClick();
        assertFalse(activity.dialog.isShowing());

        // Reopening must keep the same bitmapArray instance instead of building the effect bitmaps
        // again.
        Bitmap[] built = activity.bitmapArray;
        Dialog first = activity.dialog;
        activity.findViewById(R.id.img_T).performClick();
        waitFor(() -> activity.dialog != first && activity.dialog.isShowing());
        assertSame(built, activity.bitmapArray);
    }

    @Test
    public void saveWritesFramedPhotoAsJpeg() throws Exception {
        // The save folder under public Pictures takes its name from a string resource; the test
        // waits until it holds exactly one file.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                activity.getString(R.string.save_folder_name));
        activity.findViewById(R.id.img_U).performClick();
        assertTrue(activity.progressDialog.isShowing());
        waitFor(() -> folder.list() != null && folder.list().length == 1);

        File saved = folder.listFiles()[0];
        // Only the bounds are decoded. The saved size must equal the frame layout's size, which
        // must be laid out, with width above 0, for the check to mean anything.
        assertTrue(saved.getName().endsWith(".jpg"));
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.getPath(), bounds);
        assertTrue(activity.frameLayout.getWidth() > 0);
        assertEquals(activity.frameLayout.getWidth(), bounds.outWidth);
        assertEquals(activity.frameLayout.getHeight(), bounds.outHeight);
        assertFalse(activity.progressDialog.isShowing());
        // The expected toast text has two spaces before the folder name and must match exactly.
        assertEquals("Image is Saved in  " + folder.getName(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resizeKeepsAspectAndSaturationReplacesPixel() {
        // A 101x100 bitmap must keep its 1.01 aspect ratio, within 0.01, after resizing.
        Bitmap resized = FramesAttachActivity.resizeKeepAspect(Bitmap.createBitmap(101, 100, Bitmap.Config.ARGB_8888));
        assertEquals(1.01f, (float) resized.getWidth() / resized.getHeight(), 0.01f);

        Bitmap pale = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // For this pale red pixel the boost keeps red at 200 and drops green and blue to 0.
        pale.setPixel(0, 0, Color.rgb(200, 100, 100));
        assertEquals(Color.rgb(200, 0, 0), FramesAttachActivity.boostSaturation(pale).getPixel(0, 0));
    }

    private boolean sameFrame(ImageView view, int index) {
        // Decodes the frame resource listed in frameResIds and compares its pixels with the view's
        // background bitmap.
        Bitmap expected = BitmapFactory.decodeResource(activity.getResources(), FramesAttachActivity.frameResIds[index]);
        return ((BitmapDrawable) view.getBackground()).getBitmap().sameAs(expected);
    }

    /**
     * Each channel may differ from the expected luma by up to 4, allowing for rounding.
     */
    private static void assertGray(int luma, int pixel) {
        assertEquals(luma, Color.red(pixel), 4);
        assertEquals(luma, Color.green(pixel), 4);
        assertEquals(luma, Color.blue(pixel), 4);
    }

    /**
     * Copies the nine values of the 3x3 image matrix and returns the one at the given index, such
     * as MTRANS_X.
     */
    private static float value(ImageView view, int index) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values[index];
    }

    /** A touch with one pointer per (x, y) pair. */
    private static MotionEvent touch(int action, float... xy) {
        // Pointer ids run from 0 in pair order; an odd trailing value is dropped by the integer
        // division.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Down and event times are 0, x and y precision are 1, and meta state, button state,
        // device, edge flags, source and flags are all 0.
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** Lets background work post to the main thread, running the main looper until done (10 s at most). */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 400 rounds of 25 ms give the 10 s limit; the final assert fails the test if the
        // condition never held.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Runs the tasks now due on the main looper, including those that background work has posted.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
