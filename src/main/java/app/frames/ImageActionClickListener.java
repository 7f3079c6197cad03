/*
 * Handles the three buttons of a saved-image row, chosen by the action code, for the row position
 * captured at bind time. Action 0 shares the file through a content URI and a chooser. Action 1
 * asks the user to confirm deletion, and any other value asks them to confirm setting the image as
 * wallpaper. Both dialogs pass the position on to an ImageDialogListener, which does the work.
 */
package app.frames;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Iterator;

public final class ImageActionClickListener implements View.OnClickListener {

    public final int action;

    public final ImageListAdapter adapter;

    public final int position;

    public ImageActionClickListener(ImageListAdapter imageListAdapter, int position, int action) {
        this.action = action;
        this.adapter = imageListAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        int position = this.position;
        ImageListAdapter imageListAdapter = this.adapter;
        switch (action) {
            case 0:
                File file = (File) imageListAdapter.files.get(position);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/*");
                Context context = imageListAdapter.context;
                // The authority is the package name plus .provider, so a FileProvider must be
                // declared under that name; a file outside its configured paths makes this call
                // throw.
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                // Flag value 3 combines the read and write URI grant flags.
                intent.addFlags(3);
                intent.putExtra("android.intent.extra.STREAM", uri);
                Intent chooserIntent = Intent.createChooser(intent, "Share File");
                // Each activity that resolves the chooser intent is also granted read and write
                // access to the URI explicitly, using the same flag value 3.
                Iterator matches = context.getPackageManager().queryIntentActivities(chooserIntent, PackageManager.MATCH_DEFAULT_ONLY).iterator();
                while (matches.hasNext()) {
                    context.grantUriPermission(((ResolveInfo) matches.next()).activityInfo.packageName, uri, 3);
                }
                context.startActivity(chooserIntent);
                return;
            case 1:
                // Action code 0 makes the dialog listener delete the file when the positive button
                // is pressed; code 1 below makes it set the wallpaper.
                ImageDialogListener imageDialogListener = new ImageDialogListener(imageListAdapter, position, 0);
                new AlertDialog.Builder(imageListAdapter.context).setMessage("Are you sure you want to ic_img_icon Image?").setPositiveButton("Yes", imageDialogListener).setNegativeButton("No", imageDialogListener).show();
                return;
            default:
                ImageDialogListener imageDialogListener2 = new ImageDialogListener(imageListAdapter, position, 1);
                new AlertDialog.Builder(imageListAdapter.context).setMessage("Do you want to Set this image as Wallpaper?").setPositiveButton("Yes", imageDialogListener2).setNegativeButton("No", imageDialogListener2).show();
                return;
        }
    }
}
