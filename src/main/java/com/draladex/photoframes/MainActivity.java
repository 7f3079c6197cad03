/*
 * Home screen that gets a photo and hands its path to GalleryImagesActivity. The path comes from
 * the camera (request 0, written to a private file through FileProvider) or from the picker: the
 * photo picker on API 33 and up, otherwise ACTION_PICK with request 1. onActivityResult sets
 * selectedImagePath, then opens the gallery directly or through runWithAd when an interstitial is
 * loaded. Permission results 123, 456 and 789 retry picking, the camera or the saved-images
 * screen. When online it also loads a native ad, shows an interstitial and may start a cross-promo
 * sync thread, and Back may show a cross-promo dialog instead of leaving.
 */
package com.draladex.photoframes;

import json.ResponseParser;

import app.frames.CrossPromoHost;
import app.frames.SettingsDialogListener;
import app.frames.AdListener;
import app.frames.AdBaseActivity;
import app.frames.MainMenuClickListener;
import app.frames.PreferencesHelper;

import adclient.AdListenerAdapter;
import adclient.ClientFactory;
import adclient.ClientRegistry;
import adclient.FallbackLoader;
import adclient.FallbackLoaderStub;
import adclient.LoaderBuilderClient;
import adclient.LoaderBuilderRequest;

import ads.NativeAdLoader;

import callbacks.PickResultCallback;

import nativeads.NativeAdHandler;

import sync.SyncGate;
import sync.SyncThread;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.core.content.FileProvider;

import com.google.android.gms.internal.ads.Qd;
import com.google.android.gms.internal.ads.W8;
import com.google.android.gms.internal.ads.Zu;
import com.google.android.gms.internal.ads.ua;
import com.draladex.photoframes.custom.ResponseModel;

import picker.ImageOnlyType;
import picker.PickMediaContract;

import java.io.File;

public class MainActivity extends AdBaseActivity implements CrossPromoHost {
    /**
     * 0 is both the camera's request code and openGallery's case 0, so a camera result opens the
     * gallery with the no-history flag.
     */
    public static final int REQUEST_CODE;

    static {
        REQUEST_CODE = 0;
    }

    public ImageView imageViewN;
    public ImageView imageViewO;
    public ImageView imageViewP;
    public String selectedImagePath = null;
    public final ActivityResultLauncher pickerLauncher;

    /**
     * The folder name comes from a string resource under the app's private files directory, and
     * the name is always "image.jpg", so each capture targets the same file and replaces the
     * previous one.
     */
    public final File getImageFile() {
        File imageFile = new File(getFilesDir(), getResources().getString(R.string.camera_folder_name));
        if (!imageFile.exists()) {
            imageFile.mkdirs();
        }
        return new File(imageFile, "image.jpg");
    }

    public final void launchCamera() {
        Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        Uri imageUri = FileProvider.getUriForFile(this, this.getPackageName() + ".provider", this.getImageFile());

        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(cameraIntent, MainActivity.REQUEST_CODE);
    }

    public final void pickImage() {
        // TIRAMISU is API 33. The photo picker's result goes to PickResultCallback, not
        // onActivityResult; the older ACTION_PICK flow returns with request code 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityResultLauncher launcher = this.pickerLauncher;
            ImageOnlyType imageOnly = ImageOnlyType.INSTANCE;
            PickVisualMediaRequest request = new PickVisualMediaRequest();
            request.mediaType = imageOnly;
            launcher.launch(request);
        } else {
            startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
        }
    }

    public final void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.ads_permission_title));
        // Not cancelable, so the user must choose settings or cancel, each handled by
        // SettingsDialogListener (case 0 or 1).
        builder.setCancelable(false);
        builder.setMessage(getResources().getString(R.string.ads_permission_message));
        builder.setPositiveButton(R.string.ads_permission_settings, new SettingsDialogListener(this, 0));
        builder.setNegativeButton(R.string.ads_permission_cancel, new SettingsDialogListener(this, 1));
        builder.show();
    }

    /**
     * Case 0 sets flag 1073741824, FLAG_ACTIVITY_NO_HISTORY, so the gallery screen does not stay
     * in the back stack once left. Case 1 adds no flags, and any other code returns without
     * starting anything.
     */
    public final void openGallery(final int requestCode) {
        Intent galleryIntent;
        switch (requestCode) {
            case 0:
                galleryIntent = new Intent(this, GalleryImagesActivity.class);
                galleryIntent.setFlags(1073741824);
                galleryIntent.putExtra("sel_img_path", selectedImagePath);
                break;
            case 1:
                galleryIntent = new Intent(this, GalleryImagesActivity.class).putExtra("sel_img_path", selectedImagePath);
                break;
            default:
                return;
        }
        startActivity(galleryIntent);
    }

    /**
     * Registering in the constructor puts the launcher in place before the activity reaches
     * STARTED, which a lifecycle-bound registration requires; the key uses the next value of a
     * shared counter.
     */
    public MainActivity() {
        PickMediaContract contract = new PickMediaContract();
        PickResultCallback callback = new PickResultCallback(this);
        pickerLauncher = activityResultRegistry.register("activity_rq#" + nextLocalRequestCode.getAndIncrement(), this, contract, callback);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        if (requestCode == 1 && resultCode == RESULT_OK && result != null) {
            Uri selectedImageUri = result.getData();
            Cursor cursor = null;
            try {
                String[] filePathColumn = new String[]{"_data"};
                cursor = getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);
                // If the cursor is null, or the column is absent (index -1), the exception is
                // handled by the fallback; the cursor is closed either way.
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                selectedImagePath = cursor.getString(columnIndex);
            } catch (Exception ex) {
                ex.printStackTrace();
                selectedImagePath = selectedImageUri.getPath();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            // interstitialAd is inherited; when an ad is loaded, runWithAd gets the same code that
            // openGallery would.
            if (interstitialAd != null) {
                runWithAd(1);
            } else {
                openGallery(1);
            }
        }
        if (requestCode == 0 && resultCode == RESULT_OK) {
            selectedImagePath = getImageFile().getAbsolutePath();
            if (interstitialAd != null) {
                runWithAd(MainActivity.REQUEST_CODE);
            } else {
                openGallery(MainActivity.REQUEST_CODE);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.activity_main);

        imageViewN = findViewById(R.id.img_N);
        imageViewO = findViewById(R.id.img_O);
        imageViewP = findViewById(R.id.img_P);

        if (isNetworkAvailable()) {
            String appClaimKey = getResources().getString(R.string.appClaimKey);
            ClientFactory clientFactory = ClientRegistry.instance.factory;
            ua options = new ua();
            LoaderBuilderClient builderClient = (LoaderBuilderClient) new LoaderBuilderRequest(clientFactory, this, appClaimKey, options).create(this, false);
            NativeAdHandler listener = new NativeAdHandler(this);

            try {
                builderClient.addNativeAdListener(new W8(1, listener));
            } catch (RemoteException ex) {
                Qd.g("Failed to add google native ad listener", ex);
            }

            AdListener adListener = new AdListener(this, 0);
            try {
                builderClient.attachAdListener(new AdListenerAdapter(adListener));
            } catch (RemoteException ex) {
                Qd.g("Failed to set AdListener.", ex);
            }

            NativeAdLoader adLoader;
            try {
                // When building the loader throws RemoteException, a loader over a
                // FallbackLoaderStub takes its place, so adLoader is never null at the load call.
                adLoader = new NativeAdLoader(this, builderClient.buildLoader());
            } catch (RemoteException ex) {
                Qd.d();
                FallbackLoader fallbackLoader = new FallbackLoader(new FallbackLoaderStub());
                adLoader = new NativeAdLoader(this, fallbackLoader);
            }

            adLoader.load(Zu.d());
            showInterstitial();
            if (SyncGate.isConnected(this)) {
                boolean isNagoletedInfoMissing = PreferencesHelper.crossPromoJson(this) == null;
                SharedPreferences sPref = getSharedPreferences("nagole_preferences", MODE_PRIVATE);
                // With no stored time, prevSyncTime is 0 and the data counts as expired at once.
                // 86400000 ms is 24 hours, so a sync at 1,000,000 expires once the clock reaches
                // 87,400,000.
                long prevSyncTime = sPref.contains("prev_sync_time") ? sPref.getLong("prev_sync_time", 0) : 0;
                boolean isCachedInfoExpired = prevSyncTime + 86400000L <= System.currentTimeMillis();
                // SyncGate.syncThread being non-null means a SyncThread has already started, so at most one is
                // launched per process.
                if ((isNagoletedInfoMissing || isCachedInfoExpired) && SyncGate.syncThread == null) {
                    SyncGate.syncThread = new SyncThread(this);
                    SyncGate.syncThread.start();
                }
            }
        }

        // The menu buttons are wired even when offline, with cases 0, 1 and 2 of
        // MainMenuClickListener.
        this.imageViewN.setOnClickListener(new MainMenuClickListener(this, 0));
        this.imageViewP.setOnClickListener(new MainMenuClickListener(this, 1));
        this.imageViewO.setOnClickListener(new MainMenuClickListener(this, 2));
    }

    /**
     * Shows an interstitial when online, then opens the gallery for the code; codes other than 0
     * and 1 open nothing.
     */
    @Override
    public final void onPendingAction(int requestCode) {
        if (isNetworkAvailable()) {
            showInterstitial();
        }
        this.openGallery(requestCode);
    }

    /**
     * If the cross-promo JSON parses to a model while connected, Back shows the promo dialog
     * instead of leaving. Any exception, including a parse failure, falls back to the normal Back.
     */
    @Override
    public final void onBackPressed() {
        try {
            ResponseParser parser = new ResponseParser();
            ResponseModel model = (ResponseModel) parser.parse(PreferencesHelper.crossPromoJson(this));
            if (SyncGate.isConnected(this) && model != null) {
                showCrossPromoDialog();
            } else {
                super.onBackPressed();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            super.onBackPressed();
        }
    }

    /**
     * 123 retries picking, 456 the camera and 789 the saved-images screen. For those three codes,
     * missing permissions lead to the permission dialog, while any other code returns without it.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 123) {
            if (requestCode != 456) {
                if (requestCode != 789) {
                    return;
                } else if (this.hasPermissions(this)) {
                    startActivity(new Intent(this, SavedImagesActivity.class));
                    return;
                }
            } else if (hasPermissions(this)) {
                launchCamera();
                return;
            }
        } else if (hasPermissions(this)) {
            pickImage();
            return;
        }

        showPermissionDialog();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
