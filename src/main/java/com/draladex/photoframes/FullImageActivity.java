/*
 * Shows one saved image and lets the user set it as wallpaper or share it. onCreate adds a banner
 * ad when online, sends both buttons' clicks to this activity's onClick, and takes the file from
 * the "position" extra, loading it through Glide as a Bitmap for a BitmapCallback with case 1.
 * onClick branches on the view id and ignores other ids: the wallpaper branch needs both imageFile
 * and bitmap, while the share branch uses only imageFile.
 */
package com.draladex.photoframes;

import app.frames.BitmapCallback;
import app.frames.AdListener;
import app.frames.AdBaseActivity;

import ads.BannerSize;
import ads.BannerView;

import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.internal.ads.Zu;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class FullImageActivity extends AdBaseActivity implements View.OnClickListener {
    public File imageFile;
    public Bitmap bitmap;
    public Button shareButton;
    public ImageView imageView;
    public Button wallpaperButton;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAppWall:
                // imageFile stays null when onCreate failed to read the "position" extra; bitmap
                // stays null until BitmapCallback has loaded the image, and after a failed load.
                if (this.imageFile == null || this.bitmap == null) {
                    Toast.makeText(this, "Sorry, Image is not available to set wallpaper", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    int height = displayMetrics.heightPixels;
                    int width = displayMetrics.widthPixels;
                    // The bitmap is stretched to the exact screen pixel size without keeping its
                    // ratio: a 1000x1000 image on a 1080x2340 screen becomes 1080x2340.
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(this.bitmap, width, height, true);
                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
                    wallpaperManager.setWallpaperOffsetSteps(1.0f, 1.0f);
                    wallpaperManager.suggestDesiredDimensions(width, height);
                    WallpaperManager wallpaperManager2 = WallpaperManager.getInstance(getApplicationContext());
                    try {
                        wallpaperManager2.setBitmap(scaledBitmap);
                        wallpaperManager2.suggestDesiredDimensions(width, height);
                        Toast.makeText(getApplicationContext(), "Wallpaper Successfully Changed", Toast.LENGTH_SHORT).show();
                        return;
                    } catch (IOException ex) {
                        ex.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Unable to set Wallpaper", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            case R.id.btnAppShare:
                try {
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("image/*");
                    // The authority, the package name plus ".provider", is the same one
                    // MainActivity uses. Any exception from here to startActivity, such as a file
                    // outside the provider's configured paths, ends in the toast in the catch.
                    Uri uri2 = FileProvider.getUriForFile(FullImageActivity.this, getPackageName() + ".provider", imageFile);
                    // 3 is FLAG_GRANT_READ_URI_PERMISSION (1) plus FLAG_GRANT_WRITE_URI_PERMISSION
                    // (2), so the receiving app can open the content URI.
                    shareIntent.addFlags(3);
                    shareIntent.putExtra("android.intent.extra.STREAM", uri2);
                    Intent chooser = Intent.createChooser(shareIntent, "Share File");
                    // On top of the intent flags, read and write access to the URI is granted to
                    // each package whose activity resolves the chooser intent.
                    List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        grantUriPermission(resolveInfo.activityInfo.packageName, uri2, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    startActivity(chooser);
                    return;
                } catch (Exception e) {
                    Toast.makeText(FullImageActivity.this, "Something went wrong,try again", Toast.LENGTH_LONG).show();
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);

        if (isNetworkAvailable()) {
            // bannerContainer and adManager are inherited fields. The container starts hidden, the
            // banner gets an AdListener with case 1, and the banner is added to the container.
            bannerContainer = findViewById(R.id.bannerContainer);
            bannerContainer.setVisibility(View.GONE);
            adManager = new BannerView(this);
            adManager.setAdSize(BannerSize.STANDARD);
            adManager.setAdUnitId(getResources().getString(R.string.BANNER__AD_ID));
            adManager.setAdListener(new AdListener(this, 1));
            adManager.loadAd(Zu.d());
            bannerContainer.addView(adManager);
        }

        shareButton = findViewById(R.id.btnAppShare);
        wallpaperButton = findViewById(R.id.btnAppWall);
        imageView = findViewById(R.id.chrcIvAbFull);
        shareButton.setOnClickListener(this);
        wallpaperButton.setOnClickListener(this);
        // A missing bundle or "position" extra throws inside this block and is only logged, so no
        // load starts and the wallpaper button shows its "not available" toast.
        try {
            Intent i = getIntent();
            imageFile = new File(i.getExtras().getString("position"));
            RequestManager requestManager = Glide.getRetriever(this).get(this);
            RequestBuilder bitmapRequest = new RequestBuilder(requestManager.glide, requestManager, Bitmap.class, requestManager.context).apply(RequestManager.DECODE_TYPE_BITMAP).load(imageFile);
            bitmapRequest.into(new BitmapCallback(this, 1), bitmapRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
