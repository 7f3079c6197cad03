/*
 * Checks the frame chooser: built with a photo path, its gallery must show every frame in
 * GalleryImagesActivity.frameResIds, and after a selection the done button must start
 * FramesAttachActivity with the chosen index and the unchanged path.
 */
package com.draladex.photoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GalleryImagesActivityTest {

    @Test
    public void doneOpensEditorWithSelectedFrameAndPhoto() {
        // The static index is set before setup so the activity starts from a known value.
        GalleryImagesActivity.selectedFrameIndex = 0;
        Intent intent = new Intent().putExtra("sel_img_path", "/sdcard/photo.png");
        GalleryImagesActivity activity = Robolectric.buildActivity(GalleryImagesActivity.class, intent).setup().get();
        Gallery gallery = activity.findViewById(R.id.gallery);
        // The loop decodes frameResIds[i] for each position, so the adapter must serve frames in
        // array order; sameAs compares pixels, not object identity.
        assertEquals(10, gallery.getAdapter().getCount());
        for (int i = 0; i < 10; i++) {
            ImageView item = (ImageView) gallery.getAdapter().getView(i, null, gallery);
            Bitmap frame = BitmapFactory.decodeResource(activity.getResources(), GalleryImagesActivity.frameResIds[i]);
            assertTrue("frame " + i, ((BitmapDrawable) item.getDrawable()).getBitmap().sameAs(frame));
        }

        gallery.setSelection(3);
        // Running the main looper lets the selection take effect before the click reads it; the -1
        // default below would mean the extra is missing.
        shadowOf(Looper.getMainLooper()).idle();
        activity.doneButton.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FramesAttachActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3, started.getIntExtra("sel_frame_img", -1));
        assertEquals("/sdcard/photo.png", started.getStringExtra("sel_img_path"));
    }
}
