/*
 * Lists the framed photos saved as .jpg files in the app's folder under the public Pictures
 * directory, sorted by path, and opens the full-size viewer for the tapped one.
 */
package com.draladex.photoframes;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ListView;

import app.frames.AdBaseActivity;
import app.frames.ImageListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class SavedImagesActivity extends AdBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_images);
        // The folder the editor saves framed photos to.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), getString(R.string.save_folder_name));
        // listFiles returns null when the folder is missing or unreadable, so the list starts
        // empty and is filled only when files were found.
        File[] found = folder.listFiles((dir, name) -> name.endsWith(".jpg"));
        ArrayList<File> files = new ArrayList<>();
        if (found != null) {
            Arrays.sort(found);
            files.addAll(Arrays.asList(found));
        }
        ListView list = findViewById(R.id.savedList);
        list.setAdapter(new ImageListAdapter(this, files));
        // The extra named position carries the file's absolute path, not an index.
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(
                new Intent(this, FullImageActivity.class).putExtra("position", files.get(position).getAbsolutePath())));
    }
}
