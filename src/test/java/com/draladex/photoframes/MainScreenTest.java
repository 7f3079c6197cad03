/*
 * Drives MainActivity's buttons: camera and picker results must both end at GalleryImagesActivity
 * with a file path, the saved-photos button opens SavedImagesActivity, and without camera
 * permission the buttons go through a rationale dialog, the runtime request and then a settings
 * dialog. setUp runs before every test, and each test calls start once, since start alone builds
 * the activity the helpers read.
 */
package com.draladex.photoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import sync.SyncGate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        // Static fields are not tied to any activity, so the sync thread slot is cleared before
        // each test.
        SyncGate.syncThread = null;
        // A sync done a moment ago keeps MainActivity from starting another.
        RuntimeEnvironment.getApplication().getSharedPreferences("nagole_preferences", 0).edit()
                .putString("cross_promo_json", "{}").putLong("prev_sync_time", System.currentTimeMillis()).commit();
    }

    private void start(boolean granted) {
        // Camera permission can only be granted before the build; with false it stays ungranted,
        // which sends clicks through the rationale dialog.
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void writeJpeg(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 4 by 4 JPEG is written, creating missing folders, so the activity finds a
            // decodable file at the expected path.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    // The result goes through the loaded interstitial: wait dialog, ad, then the frame chooser.
    private void assertChooserOpensWith(String path) {
        // Three seconds of main-looper time must cover every delay in that chain; with a shorter
        // wait nothing is started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GalleryImagesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(path, next.getStringExtra("sel_img_path"));
    }

    @Test
    public void cameraPhotoOpensFrameChooser() throws Exception {
        start(true);
        activity.findViewById(R.id.img_N).performClick();
        Intent capture = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture target is fixed at camera/image.jpg under the files directory, so the test
        // writes its image to that same file before returning the result.
        assertEquals("content://com.draladex.photoframes.provider/files/camera/image.jpg", output.toString());

        File photo = new File(activity.getFilesDir(), "camera/image.jpg");
        writeJpeg(photo);
        // The result Intent is empty, so the asserted path has to come from the known output file,
        // not from returned data.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, new Intent());
        assertChooserOpensWith(photo.getAbsolutePath());
    }

    @Test
    public void pickedPhotoOpensFrameChooserAndCancelDoesNothing() throws Exception {
        start(true);
        activity.findViewById(R.id.img_P).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_PICK_IMAGES, pick.getAction());
        // A cancelled pick with null data must start nothing, even after the same three-second
        // wait a successful pick needs.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(activity).getNextStartedActivity());

        File photo = new File(activity.getCacheDir(), "picked.jpg");
        writeJpeg(photo);
        // For a file URI the chooser receives the picked file's own absolute path.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertChooserOpensWith(photo.getAbsolutePath());
    }

    @Test
    public void savedPhotosButtonOpensList() {
        start(true);
        activity.findViewById(R.id.img_O).performClick();
        assertEquals(SavedImagesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deniedPermissionGoesThroughRationaleAndSettings() {
        start(false);
        activity.findViewById(R.id.img_N).performClick();
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button leads to the runtime request, recorded with request code 456, which
        // the result fed in below reuses.
        assertEquals(456, shadowOf(activity).getLastRequestedPermission().requestCode);

        // The saved-photos button shows the same rationale; its negative button only closes the
        // dialog.
        activity.findViewById(R.id.img_O).performClick();
        rationale = ShadowAlertDialog.getLatestAlertDialog();
        rationale.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(rationale.isShowing());

        // A denied result is fed in directly; it brings up a second dialog whose positive button
        // opens this package's app details screen.
        activity.onRequestPermissionsResult(456, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", details.getAction());
        assertEquals("package:com.draladex.photoframes", details.getDataString());
    }
}
