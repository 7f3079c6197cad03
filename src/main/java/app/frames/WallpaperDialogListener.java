/*
 * Handles the set-wallpaper prompt of the frames screen. Action 0 captures the framed container
 * view, scales it to the stored screen size and installs it as the wallpaper, reporting success or
 * failure with a toast. Any other action only closes the dialog.
 */
package app.frames;

import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.draladex.photoframes.FramesAttachActivity;
import com.draladex.photoframes.R;

import java.io.IOException;

public final class WallpaperDialogListener implements DialogInterface.OnClickListener {

    public final int action;

    public final FramesAttachActivity activity;

    public WallpaperDialogListener(FramesAttachActivity framesAttachActivity, int action) {
        this.action = action;
        this.activity = framesAttachActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0:
                FramesAttachActivity framesAttachActivity = this.activity;
                try {
                    // The container is looked up again here and stored back on the activity before
                    // the capture.
                    framesAttachActivity.frameLayout = framesAttachActivity.findViewById(R.id.container);
                    Bitmap capturedBitmap = FramesAttachActivity.captureLayout(framesAttachActivity.frameLayout);
                    int screenWidth = framesAttachActivity.screenWidth;
                    int screenHeight = framesAttachActivity.screenHeight;
                    // The capture is stretched to the activity's screenWidth by screenHeight
                    // without keeping its aspect ratio.
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(capturedBitmap, screenWidth, screenHeight, true);
                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(framesAttachActivity);
                    wallpaperManager.setWallpaperOffsetSteps(1.0f, 1.0f);
                    wallpaperManager.suggestDesiredDimensions(framesAttachActivity.screenWidth, framesAttachActivity.screenHeight);
                    // The wallpaper is set through a manager from the application context, while
                    // the offset steps and desired size were sent through one from the activity.
                    WallpaperManager wallpaperManager2 = WallpaperManager.getInstance(framesAttachActivity.getApplicationContext());
                    try {
                        wallpaperManager2.setBitmap(scaledBitmap);
                        wallpaperManager2.suggestDesiredDimensions(framesAttachActivity.screenWidth, framesAttachActivity.screenHeight);
                        Toast.makeText(framesAttachActivity.getApplicationContext(), "Wallpaper Successfully Changed", Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(framesAttachActivity.getApplicationContext(), "Unable to set Wallpaer", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ignored) {
                    // Any other exception from the lookup, capture or scaling gives the same
                    // failure toast, so nothing escapes the click.
                    Toast.makeText(framesAttachActivity.getApplicationContext(), "Unable to set Wallpaer", Toast.LENGTH_SHORT).show();
                }
                // The dialog closes after the attempt whatever its outcome, because both catches
                // fall through to this line.
                framesAttachActivity.alertDialog.dismiss();
                return;
            default:
                this.activity.alertDialog.dismiss();
                return;
        }
    }
}
