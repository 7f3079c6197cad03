/*
 * Shows the photo from the "sel_img_path" extra under a frame drawable chosen by the
 * "sel_frame_img" index, and holds static bitmap helpers. onCreate hides the title and status bar,
 * shows an interstitial when online, sets the frame as the background of the frame view, then
 * loads the same path through Glide twice: as a Bitmap for a BitmapCallback, and as a Drawable
 * into a preview that carries an ImageTouchListener. The helpers produce pixel effects, a resize,
 * or a snapshot of a FrameLayout. The static titleView is set in onCreate and cleared in
 * onDestroy.
 */
package com.draladex.photoframes;

import cache.CacheStrategies;

import options.BaseOptions;
import options.ImageOptions;

import app.frames.AdBaseActivity;
import app.frames.BitmapCallback;

import touch.ImageTouchListener;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import app.menu.ClickDispatcher;

import java.math.BigInteger;
import java.util.Random;

import handlers.TouchDispatcher;

public class FramesAttachActivity extends AdBaseActivity {
    /**
     * Ten frame drawables in a fixed order; the "sel_frame_img" extra indexes this array, so it
     * must lie in 0..9. GalleryImagesActivity keeps an identical list in the same order, so one
     * index names the same frame in both.
     */
    public static final Integer[] frameResIds = {R.drawable.testbg_1, R.drawable.testbg_2, R.drawable.testbg_3, R.drawable.testbg_4, R.drawable.testbg_5, R.drawable.testbg_6, R.drawable.testbg_7, R.drawable.testbg_8, R.drawable.testbg_9, R.drawable.testbg_10};
    /**
     * These bitmaps and the path and frame fields are static, so every instance shares them and
     * they outlive a recreated activity while the process lives.
     */
    public static Bitmap sourceImage;
    public static Bitmap grayscaleBitmap;
    public static Bitmap invertedBitmap;
    public static Bitmap blueBitmap;
    public static Bitmap sepiaBitmap;
    public static Bitmap brightBitmap;
    public static Bitmap contrastBitmap;
    public static Bitmap noiseBitmap;
    public static Bitmap whiteoutBitmap;
    public static Bitmap saturatedBitmap;
    public static Bitmap filteredBitmap;
    public static String selectedImagePath;
    public static int selectedFrame;
    public static TextView titleView;
    public Bitmap scaledBitmap;
    public AlertDialog.Builder alertBuilder;
    public int screenHeight;
    public FrameLayout frameLayout;
    public AlertDialog framePickerDialog;
    public Bitmap[] bitmapArray;

    public ImageView imageViewS;
    public int screenWidth;
    public Dialog dialog;
    public ProgressDialog progressDialogG;
    public ImageView imageViewU;
    public ImageView imageViewT;
    public ImageView imageViewW;
    public ImageView imageViewV;
    public AlertDialog alertDialog;
    public ProgressDialog progressDialog;
    public ImageView previewImageView;
    public ImageView frameImageView;
    public Bitmap previewBitmap = null;
    public Bitmap capturedBitmap;
    public String imagePath;

    /**
     * Reads the pixels into a row-major array (index = y * width + x) and ORs each with a random
     * opaque color whose channels come from 0..254. OR only sets bits, so channels never drop and
     * alpha always ends at 255: red 0x10 OR-ed with 0x21 gives 0x31.
     */
    public static Bitmap addNoise(Bitmap image) {
        int width = image.getWidth(), height = image.getHeight();
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        Random rnd = new Random();
        float randomVal;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int index = y * width + x;
                randomVal = rnd.nextInt(255);
                int randomVal2 = rnd.nextInt(255);
                int randomVal3 = rnd.nextInt(255);
                pixels[index] |= Color.rgb((int) randomVal, randomVal2, randomVal3);
            }
        }
        Bitmap noiseFilteredImage = Bitmap.createBitmap(width, height, image.getConfig());
        noiseFilteredImage.setPixels(pixels, 0, width, 0, 0, width, height);
        return noiseFilteredImage;
    }

    /**
     * Scales the bitmap until the larger reduced side passes 400, keeping the ratio, then redraws
     * it into an RGB_565 bitmap, which has no alpha channel.
     */
    public static Bitmap resizeKeepAspect(Bitmap bitmap) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();

        // Each side is rounded up to a multiple of 100 (1234 becomes 1300, 800 stays 800), so the
        // gcd below is always a multiple of 100 and the reduced sides stay small.
        double widthD = Math.ceil((double) width / 100) * 100;
        int widthI = (int) widthD;
        double heightD = Math.ceil((double) height / 100) * 100;
        int heightI = (int) heightD;

        // gcd(1300, 1000) = 100 gives 13x10. A 500x500 bitmap gives factor 500 and 1x1, so the
        // loop runs to about 400.2 and the output is 400x400.
        int factor = BigInteger.valueOf(widthI)
                .gcd(BigInteger.valueOf(heightI))
                .intValue();

        int scaledWidth = widthI / factor, scaledHeight = heightI / factor;

        // Grow the scale in 0.2 steps until one side passes 400
        float scalingFactor = 0;
        // With 13x10 the loop stops at the first 0.2 step where 13*s exceeds 400 (s about 31);
        // the float sum can drift slightly from exact multiples of 0.2. The real sides are scaled
        // by the same s / factor, so the aspect ratio is kept: 1234x987 gives roughly 380x304.
        while (scaledWidth * scalingFactor <= 400 &&
                scaledHeight * scalingFactor <= 400) {
            scalingFactor += 0.2f;
        }

        // The cast truncates, so a side worked out as 303.99 becomes 303.
        int finalWidth = (int) (scalingFactor * width / factor);
        int finalHeight = (int) (scalingFactor * height / factor);
        Bitmap mutableBitmap = Bitmap.createScaledBitmap(bitmap, finalWidth, finalHeight, true);
        // Drawing the filtered scaled bitmap onto a fresh RGB_565 bitmap converts its format;
        // transparent areas lose their alpha.
        Bitmap finalBitmap = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(finalBitmap);
        canvas.drawBitmap(mutableBitmap, 0, 0, null);

        return finalBitmap;
    }

    /**
     * Converts each pixel to HSV, triples the saturation and clamps it to 0..1, then converts back
     * with hue and value untouched: 0.2 becomes 0.6, 0.5 becomes 1.5 and is clamped to 1.0, and
     * grays (saturation 0) stay gray. HSVToColor without an alpha argument makes every pixel
     * opaque, and the result is always ARGB_8888.
     */
    public static Bitmap boostSaturation(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        float[] hsv = new float[3];
        float factor = 3.0f;

        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = pixels[y * width + x];

                Color.colorToHSV(pixel, hsv);
                hsv[1] *= factor;
                hsv[1] = (float) Math.max(0.0, Math.min(hsv[1], 1.0));
                pixels[y * width + x] = Color.HSVToColor(hsv);
            }
        }

        Bitmap saturatedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        saturatedBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return saturatedBitmap;
    }

    /**
     * Each pixel draws its own threshold from 0..254 and turns white only if all three channels
     * exceed it. A pixel whose lowest channel is 200 turns white for thresholds 0..199, 200 of 255
     * cases, and a pixel with any channel at 0 never does. The RGB_565 result drops alpha.
     */
    public static Bitmap applyRandomWhiteout(Bitmap image) {
        int width = image.getWidth(), height = image.getHeight();
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);

        Random rnd = new Random();

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int index = y * width + x;
                int red = Color.red(pixels[index]);
                int green = Color.green(pixels[index]);
                int blue = Color.blue(pixels[index]);
                int threshold = rnd.nextInt(255);
                if (red > threshold && green > threshold && blue > threshold) {
                    pixels[index] = Color.rgb(255, 255, 255);
                }
            }
        }
        Bitmap randomWhiteImage = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        randomWhiteImage.setPixels(pixels, 0, width, 0, 0, width, height);
        return randomWhiteImage;
    }

    /**
     * Renders the layout at its current size through its drawing cache, then turns the cache off
     * again so the layout goes back to normal drawing.
     */
    public static Bitmap captureLayout(FrameLayout layout) {
        layout.buildDrawingCache();
        layout.setDrawingCacheEnabled(true);
        Bitmap capturedBitmap = Bitmap.createBitmap(layout.getDrawingCache());
        layout.setDrawingCacheEnabled(false);
        return capturedBitmap;
    }

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        // Feature 1 is Window.FEATURE_NO_TITLE and flag 1024 is FLAG_FULLSCREEN; a window feature
        // has to be requested before setContentView.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_frames);
        if (isNetworkAvailable()) {
            showInterstitial();
        }
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        imageViewT = findViewById(R.id.img_T);
        titleView = findViewById(R.id.title);
        imageViewU = findViewById(R.id.img_U);
        imageViewW = findViewById(R.id.img_W);
        imageViewV = findViewById(R.id.img_V);
        previewImageView = findViewById(R.id.pre_attach_img1);
        frameLayout = findViewById(R.id.frame_temp_layout);
        frameImageView = findViewById(R.id.chrcIvAbFull);
        previewImageView.setOnTouchListener(new ImageTouchListener());
        selectedImagePath = getIntent().getStringExtra("sel_img_path");
        // With no extra the index defaults to 0, the first frame; an index outside 0..9 throws
        // here.
        frameImageView.setBackgroundResource(frameResIds[getIntent().getIntExtra("sel_frame_img", 0)]);
        BaseOptions requestOptions = new ImageOptions();

        RequestManager requestManager = Glide.getRetriever(this).get(this);
        // This request decodes the path as a Bitmap with the default cache strategy for a
        // BitmapCallback built with case 0; the request two lines down loads the same path as a
        // Drawable into the preview.
        RequestBuilder bitmapRequest = new RequestBuilder(requestManager.glide, requestManager, Bitmap.class, requestManager.context).apply(RequestManager.DECODE_TYPE_BITMAP).load(selectedImagePath).apply(((ImageOptions) requestOptions.withCacheStrategy(CacheStrategies.DEFAULT)).seal());
        bitmapRequest.into(new BitmapCallback(this, 0), bitmapRequest);

        RequestManager requestManager1 = Glide.getRetriever(this).get(this);
        new RequestBuilder(requestManager1.glide, requestManager1, Drawable.class, requestManager1.context).load(selectedImagePath).apply(((ImageOptions) new ImageOptions().withCacheStrategy(CacheStrategies.DEFAULT)).seal()).into(previewImageView);
        imageViewS = findViewById(R.id.img_S);
        // All five views get ClickDispatchers with identical arguments, so any difference between
        // their actions can only come from the clicked view.
        imageViewW.setOnClickListener(new ClickDispatcher(4, this));
        imageViewU.setOnClickListener(new ClickDispatcher(4, this));
        imageViewT.setOnClickListener(new ClickDispatcher(4, this));
        imageViewV.setOnClickListener(new ClickDispatcher(4, this));
        imageViewS.setOnClickListener(new ClickDispatcher(4, this));

        titleView.setOnTouchListener(new TouchDispatcher(2, this));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // titleView is static; clearing it stops the class from keeping the destroyed activity's
        // view, and the context it holds, reachable.
        titleView = null;
    }

    /**
     * Any request code leads only to an interstitial, with no network check here.
     */
    @Override
    public final void onPendingAction(int requestCode) {
        showInterstitial();
    }
}
