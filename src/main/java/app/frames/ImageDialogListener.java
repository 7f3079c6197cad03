/*
 * Handles dialog buttons for three actions on a shared target, chosen by the action code. Actions
 * 0 and 1 treat the target as an ImageListAdapter and the position as a row index; on the positive
 * button they delete that row's file or set it as the wallpaper. Any other action treats the
 * target as an AdBaseActivity and the position as a permission request code.
 */
package app.frames;

import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

public final class ImageDialogListener implements DialogInterface.OnClickListener {

    public final int action;

    /**
     * Its type depends on the action code, so a mismatched pair fails with ClassCastException in
     * onClick.
     */
    public final Object target;

    public final int position;

    public ImageDialogListener(Object target, int position, int action) {
        this.action = action;
        this.target = target;
        this.position = position;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = this.action;
        int position = this.position;
        Object obj = this.target;
        switch (action) {
            case 0:
                // which is -2 for the negative button and -1 for the positive one; any other value
                // does nothing.
                if (which != -2) {
                    if (which == -1) {
                        ImageListAdapter imageListAdapter = (ImageListAdapter) obj;
                        // The row is removed and the list refreshed only when the file was really
                        // deleted; a failed delete leaves both unchanged and shows no message.
                        if (((File) imageListAdapter.files.get(position)).delete()) {
                            imageListAdapter.files.remove(position);
                            imageListAdapter.notifyDataSetChanged();
                            return;
                        }
                        return;
                    }
                    return;
                }
                dialogInterface.dismiss();
                return;
            case 1:
                if (which != -2) {
                    if (which == -1) {
                        ImageListAdapter imageListAdapter2 = (ImageListAdapter) obj;
                        // decodeFile returns null for an unreadable or removed file.
                        Bitmap decodedBitmap = BitmapFactory.decodeFile(((File) imageListAdapter2.files.get(position)).getAbsolutePath());
                        if (decodedBitmap == null) {
                            Toast.makeText(imageListAdapter2.context, "Sorry, Image is not available to set wallpaper", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
                        int heightPixels = displayMetrics.heightPixels;
                        int widthPixels = displayMetrics.widthPixels;
                        // Scales to the full display size in pixels without keeping the aspect
                        // ratio; for example, a 1000 by 1000 image becomes 1080 by 1920 on a
                        // screen of that size.
                        Bitmap scaledBitmap = Bitmap.createScaledBitmap(decodedBitmap, widthPixels, heightPixels, true);
                        WallpaperManager wallpaperManager = WallpaperManager.getInstance(imageListAdapter2.context);
                        wallpaperManager.setWallpaperOffsetSteps(1.0f, 1.0f);
                        wallpaperManager.suggestDesiredDimensions(widthPixels, heightPixels);
                        WallpaperManager wallpaperManager2 = WallpaperManager.getInstance(imageListAdapter2.context);
                        try {
                            // setBitmap can throw IOException, which is reported with a failure
                            // toast instead of propagating.
                            wallpaperManager2.setBitmap(scaledBitmap);
                            wallpaperManager2.suggestDesiredDimensions(widthPixels, heightPixels);
                            Toast.makeText(imageListAdapter2.context, "Wallpaper Successfully Changed", Toast.LENGTH_SHORT).show();
                            return;
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(imageListAdapter2.context, "Unable to set Wallpaper", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    return;
                }
                dialogInterface.dismiss();
                return;
            default:
                AdBaseActivity adBaseActivity = (AdBaseActivity) obj;
                // From API 33, only the camera permission list is requested; older versions
                // request the full required list. The dialog button is not checked, so any button
                // starts the request.
                compat.PermissionHelper.requestPermissions(adBaseActivity, Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? adBaseActivity.cameraPermission : adBaseActivity.requiredPermissions, position);
                return;
        }
    }
}
