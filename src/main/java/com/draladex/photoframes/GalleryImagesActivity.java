/*
 * Lets the user browse frames for the image path passed as "sel_img_path", which is kept in a
 * static field. A Gallery widget gets its items from a GalleryAdapter, selection goes to
 * SelectionDispatcher case 3, and the done button goes to ClickDispatcher case 5.
 */
package com.draladex.photoframes;

import app.frames.GalleryAdapter;
import app.frames.AdSetupRunnable;
import app.frames.AdBaseActivity;

import android.os.Bundle;
import android.view.Window;
import android.widget.Gallery;
import android.widget.ImageView;

import app.menu.ClickDispatcher;

import handlers.SelectionDispatcher;

public class GalleryImagesActivity extends AdBaseActivity {
    public static final Integer[] frameResIds = new Integer[]{R.drawable.testbg_1, R.drawable.testbg_2, R.drawable.testbg_3, R.drawable.testbg_4, R.drawable.testbg_5, R.drawable.testbg_6, R.drawable.testbg_7, R.drawable.testbg_8, R.drawable.testbg_9, R.drawable.testbg_10};
    public static String selectedImagePath;
    public static int selectedFrameIndex;
    public ImageView doneButton;

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activitygallery);

        if (isNetworkAvailable()) {
            bannerContainer = findViewById(R.id.bannerContainer);
            // Posting queues AdSetupRunnable with case 3 on the container, so ad setup runs on the
            // UI thread only after onCreate returns.
            bannerContainer.post(new AdSetupRunnable(this, 3));
        }

        selectedImagePath = getIntent().getStringExtra("sel_img_path");
        doneButton = findViewById(R.id.img_gallery_select);
        Gallery gallery = findViewById(R.id.gallery);
        gallery.setAdapter(new GalleryAdapter(this, this));
        gallery.setOnItemSelectedListener(new SelectionDispatcher(3, this));
        doneButton.setOnClickListener(new ClickDispatcher(5, this));
    }
}
