/*
 * Robolectric tests of FullImageActivity opened on a file path. A saved photo must load into the
 * bitmap and image view and be shared through a content URI whose bytes and type match the file. A
 * missing file leaves both the bitmap and the image view empty, and makes share and wallpaper show
 * error toasts instead.
 */
package com.draladex.photoframes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FullImagePhotoTest {

    /**
     * Passes the file path in the position extra and idles the main looper, so loading posted
     * during setup has finished before the test reads the activity.
     */
    private static FullImageActivity open(File photo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullImageActivity.class)
                .putExtra("position", photo.getPath());
        FullImageActivity activity = Robolectric.buildActivity(FullImageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void savedPhotoShowsAndSharesThroughProvider() throws Exception {
        // The photo lives under Pictures/Frames in external storage, which the expected URI maps
        // to pictures/Frames.
        File photo = new File(Environment.getExternalStorageDirectory(), "Pictures/Frames/framed.png");
        photo.getParentFile().mkdirs();
        // A 6x4 red PNG keeps width and height distinct, so swapped dimensions would fail the
        // checks.
        Bitmap source = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        FullImageActivity activity = open(photo);
        assertEquals(6, activity.bitmap.getWidth());
        assertEquals(4, activity.bitmap.getHeight());
        assertSame(activity.bitmap, ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap());

        activity.findViewById(R.id.btnAppShare).performClick();
        // The started intent wraps the share intent in EXTRA_INTENT, as a chooser does, and the
        // stream is a content URI rather than a file URI.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.draladex.photoframes.provider/pictures/Frames/framed.png", uri.toString());
        // Reading through the resolver must give the file's exact bytes, and the resolver must
        // report image/png as its type.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
        }
        assertEquals("image/png", activity.getContentResolver().getType(uri));
    }

    @Test
    public void missingPhotoOutsideRootsShowsNothingAndCannotBeSharedOrSet() {
        // gone.png in the cache directory does not exist and lies outside the shared roots.
        FullImageActivity activity = open(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.png"));
        assertNull(activity.bitmap);
        assertNull(activity.imageView.getDrawable());

        // With no bitmap, share starts nothing and shows a toast, and wallpaper then shows its own
        // toast.
        activity.findViewById(R.id.btnAppShare).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Something went wrong,try again", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.btnAppWall).performClick();
        assertEquals("Sorry, Image is not available to set wallpaper", ShadowToast.getTextOfLatestToast());
    }
}
