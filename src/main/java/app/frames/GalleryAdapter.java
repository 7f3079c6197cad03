/*
 * Feeds image views to an Android Gallery in one of three modes. Mode 0 shows the frames
 * activity's bitmap array at half the screen size, and mode 1 shows ten frame drawables by
 * resource id. Mode 2, which the second constructor sets, loads ten drawables through Glide with a
 * cache signature tied to the app version and night mode. In every mode, items and ids are simply
 * their positions.
 */
package app.frames;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.draladex.photoframes.FramesAttachActivity;
import com.draladex.photoframes.GalleryImagesActivity;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import cache.CacheStrategies;
import options.ImageOptions;

public final class GalleryAdapter extends BaseAdapter {
    /**
     * Values other than 0 and 1 take the default branches, which serve the Glide-loaded gallery.
     */
    public final int mode;
    public final AdBaseActivity activity;
    public final Context context;

    public GalleryAdapter(FramesAttachActivity framesAttachActivity, Context context, int mode) {
        this.mode = mode;
        this.activity = framesAttachActivity;
        this.context = context;
        if (mode == 1) {
            TypedArray styledAttributes = framesAttachActivity.obtainStyledAttributes(GalleryAttrs.galleryAttrs);
            styledAttributes.recycle();
        }
    }

    @Override
    public final int getCount() {
        switch (this.mode) {
            case 0:
                // Mode 0 counts the bitmaps currently in the array; the other modes always report
                // ten items, so the resource-id arrays they index need at least ten entries.
                return ((FramesAttachActivity) this.activity).bitmapArray.length;
            case 1:
                return 10;
            default:
                return 10;
        }
    }

    @Override
    public final Object getItem(int position) {
        switch (this.mode) {
            case 0:
            case 1:
                return Integer.valueOf(position);
            default:
                return Integer.valueOf(position);
        }
    }

    @Override
    public final long getItemId(int position) {
        switch (this.mode) {
            case 0:
            case 1:
                return position;
            default:
                return position;
        }
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        switch (this.mode) {
            case 0:
                // A new ImageView is made on every call; the recycled view argument is not reused.
                ImageView imageView = new ImageView(this.context);
                FramesAttachActivity framesAttachActivity = (FramesAttachActivity) this.activity;
                imageView.setImageBitmap(framesAttachActivity.bitmapArray[position]);
                // Each item is half the screen in both directions, for example 540 by 960 on a
                // 1080 by 1920 screen.
                imageView.setLayoutParams(new Gallery.LayoutParams(framesAttachActivity.screenWidth / 2, framesAttachActivity.screenHeight / 2));
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                return imageView;
            case 1:
                ImageView imageView2 = new ImageView(this.context);
                imageView2.setImageResource(FramesAttachActivity.frameResIds[position]);
                imageView2.setScaleType(ImageView.ScaleType.FIT_XY);
                return imageView2;
            default:
                ImageView imageView3 = new ImageView(this.context);
                Context context = this.context;
                RequestManager requestManager = Glide.getRetriever(context).get(context);
                Integer resId = GalleryImagesActivity.frameResIds[position];
                RequestBuilder request = new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context);
                RequestBuilder loadRequest = request.load(resId);
                // The map is static and concurrent, so every request for the same package shares
                // one key once it exists.
                ConcurrentHashMap keysByPackage = signature.VersionSignature.KEYS_BY_PACKAGE;
                Context requestContext = request.context;
                String packageName = requestContext.getPackageName();
                // Version key per package, created once and shared
                cachekey.CacheKey versionKey = (cachekey.CacheKey) keysByPackage.get(packageName);
                if (versionKey == null) {
                    PackageInfo packageInfo;
                    try {
                        packageInfo = requestContext.getPackageManager().getPackageInfo(requestContext.getPackageName(), 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        packageInfo = null;
                    }
                    // The version code becomes the key text. If the package lookup fails, a random
                    // UUID is used instead; it matches nothing cached earlier but stays fixed for
                    // later requests in this process because it is stored in the map.
                    String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
                    signature.StringKey newKey = new signature.StringKey(version);
                    // putIfAbsent returns the key that another thread stored first, and that key
                    // is then used while the new one is dropped; null means the new key was
                    // stored.
                    versionKey = (cachekey.CacheKey) keysByPackage.putIfAbsent(packageName, newKey);
                    if (versionKey == null) {
                        versionKey = newKey;
                    }
                }
                // Only the night-mode bits of uiMode are kept, so switching between light and dark
                // themes changes the signature and bypasses images cached under the other theme.
                int nightMode = requestContext.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                signature.ResourceSignature resourceSignature = new signature.ResourceSignature(nightMode, versionKey);
                // Applies the signature first, then a sealed option set with the default cache
                // strategy, and starts the load into the new view.
                loadRequest.apply(new ImageOptions().withSignature(resourceSignature)).apply(((ImageOptions) new ImageOptions().withCacheStrategy(CacheStrategies.DEFAULT)).seal()).into(imageView3);
                imageView3.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView3.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Padding is in pixels: left 10, top 30, right 30, bottom 10.
                imageView3.setPadding(10, 30, 30, 10);
                return imageView3;
        }
    }

    public GalleryAdapter(GalleryImagesActivity galleryImagesActivity, Context context) {
        this.mode = 2;
        this.activity = galleryImagesActivity;
        this.context = context;
        TypedArray styledAttributes = galleryImagesActivity.obtainStyledAttributes(GalleryAttrs.galleryAttrs);
        styledAttributes.recycle();
    }
}
