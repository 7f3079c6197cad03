/*
 * Routes button clicks by mode: mode 5 opens the frame editor with the photo path and frame index
 * that the chooser left in static fields, and every other mode treats the host as the frame editor
 * and branches on the clicked view's id. The editor's five buttons open a frame picker gallery,
 * run the effects task behind a progress dialog, save through ClickHandler, ask before setting the
 * wallpaper, or go back.
 */
package app.menu;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Gallery;

import androidx.activity.TaskRunnable;

import app.frames.AdBaseActivity;
import app.frames.GalleryAdapter;
import app.frames.WallpaperDialogListener;

import com.draladex.photoframes.FramesAttachActivity;
import com.draladex.photoframes.GalleryImagesActivity;
import com.draladex.photoframes.R;

import listeners.ClickHandler;

/**
 * Button clicks; 4 is the frame editor's five buttons (told apart by view id), 5 the frame
 * chooser's done button.
 */
public final class ClickDispatcher implements View.OnClickListener {

    public final int mode;

    public final AdBaseActivity activity;

    public ClickDispatcher(int mode, AdBaseActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (mode == 5) {
            Intent intent = new Intent(activity, FramesAttachActivity.class);
            intent.putExtra("sel_img_path", GalleryImagesActivity.selectedImagePath);
            intent.putExtra("sel_frame_img", GalleryImagesActivity.selectedFrameIndex);
            activity.startActivity(intent);
            return;
        }
        // Any mode other than 5 casts the host to FramesAttachActivity, so a dispatcher built for
        // another activity throws ClassCastException on its first click.
        FramesAttachActivity editor = (FramesAttachActivity) activity;
        int id = view.getId();
        if (id == R.id.img_S) {
            Gallery gallery = new Gallery(editor);
            gallery.setSpacing(3);
            gallery.setAdapter(new GalleryAdapter(editor, editor, 1));
            // Picking a frame sets it as the frame view's background, records its index in the
            // shared static selectedFrame and closes the picker; framePickerDialog is assigned by
            // show below, which returns before any item can be tapped.
            gallery.setOnItemClickListener((parent, item, position, itemId) -> {
                editor.frameImageView.setBackgroundResource(FramesAttachActivity.frameResIds[position]);
                FramesAttachActivity.selectedFrame = position;
                editor.framePickerDialog.dismiss();
            });
            editor.alertBuilder = new AlertDialog.Builder(editor);
            editor.alertBuilder.setTitle("Choose Frame...").setView(gallery);
            editor.framePickerDialog = editor.alertBuilder.show();
        } else if (id == R.id.img_T) {
            // The last two arguments make the dialog indeterminate and not cancellable, so it
            // stays up until code holding loadingDialog dismisses it.
            editor.loadingDialog = ProgressDialog.show(editor, "", "Applying effects...", true, false);
            new Thread(new TaskRunnable(20, editor)).start();
        } else if (id == R.id.img_U) {
            // Saving reuses ClickHandler mode 1, which shows its own progress dialog and runs the
            // save on a new thread.
            new ClickHandler(1, editor).onClick(view);
        } else if (id == R.id.img_V) {
            editor.alertDialog = new AlertDialog.Builder(editor)
                    .setMessage("Set this picture as wallpaper?")
                    .setPositiveButton("Yes", new WallpaperDialogListener(editor, 0))
                    .setNegativeButton("No", new WallpaperDialogListener(editor, 1))
                    .show();
        } else if (id == R.id.img_W) {
            editor.onBackPressed();
        }
    }
}
