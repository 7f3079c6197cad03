/*
 * Exercises the saved-photos list and the full-image screen against JPEGs written into
 * Pictures/PhotoFrames on external storage. The list must show one row per file, delete after
 * confirmation, share through a provider content URI and open FullImageActivity on item click.
 * That screen must scale a readable image to the screen width as wallpaper, and refuse with a
 * toast when the file cannot be decoded or no path is given.
 */
package com.draladex.photoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SavedPhotosTest {

    /**
     * Writes an 8 by 6 JPEG and returns its file; each call repoints the public directory first,
     * so any save works on its own.
     */
    private static File save(String name) throws Exception {
        // As on a device, the public Pictures folder lies in external storage (the provider's external-path root).
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PhotoFrames/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void listDeletesSharesAndOpensFullImage() throws Exception {
        File first = save("1.jpg");
        File second = save("2.jpg");
        SavedImagesActivity activity = Robolectric.buildActivity(SavedImagesActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.savedList);
        assertEquals(2, list.getAdapter().getCount());

        // Row 0 is expected to be 1.jpg, since that is the file that must disappear after the
        // dialog's positive button.
        list.getAdapter().getView(0, null, list).findViewById(R.id.deleteButton).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.exists());
        assertTrue(second.exists());
        // The count falls to 1 with no rebuild, so the adapter's data must change with the delete,
        // leaving 2.jpg in row 0.
        assertEquals(1, list.getAdapter().getCount());

        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.shareButton).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent in EXTRA_INTENT; its stream URI maps the Pictures
        // directory to the provider's pictures path.
        Uri uri = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.draladex.photoframes.provider/pictures/PhotoFrames/2.jpg", uri.toString());

        list.performItemClick(row, 0, 0);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullImageActivity.class.getName(), open.getComponent().getClassName());
        FullImageActivity full = Robolectric.buildActivity(FullImageActivity.class, open).setup().get();
        // The image is read once the main looper runs; width 8 confirms the 8 by 6 file was
        // decoded.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8, full.bitmap.getWidth());
        full.findViewById(R.id.btnAppWall).performClick();
        // The wallpaper width equals the display width, so the bitmap is scaled before it is set
        // rather than used at its 8 pixels.
        assertEquals(full.getResources().getDisplayMetrics().widthPixels, shadowOf(WallpaperManager.getInstance(full)).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
        assertEquals("Wallpaper Successfully Changed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreadablePhotoIsNotSetAsWallpaper() throws Exception {
        // With invalid data disallowed, BitmapFactory yields no bitmap for the three bytes written
        // next, which makes the file unreadable.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        Files.write(save("bad.jpg").toPath(), new byte[]{1, 2, 3});
        SavedImagesActivity activity = Robolectric.buildActivity(SavedImagesActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.savedList);
        list.getAdapter().getView(0, null, list).findViewById(R.id.wallpaperButton).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No system wallpaper may be set; only the apology toast appears.
        assertNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals("Sorry, Image is not available to set wallpaper", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFolderListsNothingAndFullImageWithoutPathCannotSetWallpaper() {
        // Nothing is saved in this test, so the list has no rows.
        SavedImagesActivity activity = Robolectric.buildActivity(SavedImagesActivity.class).setup().get();
        assertEquals(0, ((ListView) activity.findViewById(R.id.savedList)).getAdapter().getCount());

        // Built with no intent, the screen has no path, and its wallpaper button only shows the
        // toast.
        FullImageActivity full = Robolectric.buildActivity(FullImageActivity.class).setup().get();
        full.findViewById(R.id.btnAppWall).performClick();
        assertEquals("Sorry, Image is not available to set wallpaper", ShadowToast.getTextOfLatestToast());
    }
}
