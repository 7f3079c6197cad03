/*
 * Base activity that puts an interstitial-ad step in front of user actions, shows a
 * cross-promotion dialog, checks permissions and connectivity, and passes lifecycle calls to the
 * banner ad. runWithAd saves the requested action, then either shows a loading dialog and
 * schedules ad setup 2.5 s later, or calls openGallery on MainActivity directly. The lifecycle
 * methods share the interstitialAd field: onPause and onBackPressed drop it unless adInProgress is
 * set, and showInterstitial sets that flag before loading a new ad. onResume and onPause also keep
 * the static PhotoFramesApp.isInForeground flag current.
 */
package app.frames;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.Zu;
import com.draladex.photoframes.MainActivity;
import com.draladex.photoframes.R;
import com.draladex.photoframes.custom.ResponseModel;

import java.util.List;

import ads.BaseAdView;
import app.broadcast.DialogActionListener;
import interstitial.FullScreenAd;
import interstitial.InterstitialAd;
import json.ResponseParser;

public abstract class AdBaseActivity extends AppCompatActivity {

    /**
     * When null, runWithAd skips the ad and opens the gallery at once.
     */
    public FullScreenAd interstitialAd;
    public ProgressDialog loadingDialog;
    public BaseAdView adManager;
    public LinearLayout bannerContainer;
    /**
     * Only showInterstitial sets this to true. While it is true, onPause and onBackPressed keep
     * interstitialAd.
     */
    public boolean adInProgress = false;
    public Dialog crossPromoDialog;
    /**
     * Raw list handed to CrossAppsAdapter. It keeps its earlier value, possibly null, when the
     * stored promo data is empty or does not parse.
     */
    public List crossApps = null;

    /**
     * The default does nothing. Subclasses may override it to act on an action code.
     */
    public void onPendingAction(int pendingAction) {}

    /**
     * hasPermissions checks this list below Android 13 (TIRAMISU). From 13 on it checks only
     * cameraPermission.
     */
    public final String[] requiredPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    public final String[] cameraPermission = new String[]{
            Manifest.permission.CAMERA
    };
    /**
     * Action code saved by runWithAd and kept on the activity for use after the ad step.
     */
    public int pendingAction = 0;


    public final void showPermissionRationale(final int requestCode) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.ic_error_black_24dp);
        builder.setTitle(getResources().getString(R.string.permission_not_granted));
        // With cancel disabled, back and outside taps do nothing, so only the two buttons close
        // the dialog.
        builder.setCancelable(false);
        builder.setMessage(getResources().getString(R.string.app_permission_required));

        builder.setPositiveButton("Request", new ImageDialogListener(this, requestCode, 2));
        builder.setNegativeButton("Cancel", new DialogActionListener(3, this));
        builder.show();
    }

    public final void showCrossPromoDialog() {

        crossPromoDialog = new Dialog(this, R.style.Dialog_App_Fullscreen);
/* Custom Dialog parameters */
        crossPromoDialog.setContentView(R.layout.cross_promo_dialog);
        RecyclerView rv = crossPromoDialog.findViewById(R.id.cross_promo_dialog);
        // The promo data is stored JSON, and the parsed result is cast to ResponseModel.
        String prefsText = PreferencesHelper.crossPromoJson(this);
        ResponseParser parser = new ResponseParser();
        ResponseModel responseModel = (ResponseModel) parser.parse(prefsText);
        // Only a non-empty app list replaces crossApps. Otherwise the stored prev_sync_time is
        // reset to 0, and the adapter gets whatever crossApps already held.
        if (responseModel != null && responseModel.getCrossPromotion().getCrossApps() != null && responseModel.getCrossPromotion().getCrossApps().size() != 0) {

            crossApps = responseModel.getCrossPromotion().getCrossApps();
        } else {
            PreferencesHelper.putLong(this, "prev_sync_time", 0L);
        }
        rv.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        rv.setItemAnimator(new DefaultItemAnimator());
        CrossAppsAdapter crossAppsAdapter = new CrossAppsAdapter(crossApps, this);
        rv.setAdapter(crossAppsAdapter);
        Button playList = crossPromoDialog.findViewById(R.id.more_cross);

        // The three buttons (more_cross, privacy_policy, tv_player_cancel) share
        // MainDialogClickListener and are told apart by the codes 1, 2 and 0.
        playList.setOnClickListener(new MainDialogClickListener(this, 1));
        Button privacyPolicy = crossPromoDialog.findViewById(R.id.privacy_policy);
        privacyPolicy.setOnClickListener(new MainDialogClickListener(this, 2));
        Button cancel = crossPromoDialog.findViewById(R.id.tv_player_cancel);
        cancel.setOnClickListener(new MainDialogClickListener(this, 0));
        crossPromoDialog.show();
    }


    public final void runWithAd(int pendingAction) {


        try {
            this.pendingAction = pendingAction;

            SharedPreferences p = getApplicationContext().getSharedPreferences(
                    "nagole_preferences", Context.MODE_PRIVATE);
            // A missing key reads as 0, so the time check below passes on first use.
            long nextActionAfter = p.contains("key_ad_sync_time") ? p.getLong("key_ad_sync_time", 0L) : 0L;


            // The ad is tried only once 60 s have passed since the stored time. For example, a
            // stored 1,000,000 ms allows it from 1,060,000 ms, and before that the action runs at
            // once.
            if ((nextActionAfter + 60000L) <= System.currentTimeMillis()) {


                // Both fallback branches cast to MainActivity, so the action runs only in that
                // subclass. In any other subclass the ClassCastException is caught and printed.
                if (interstitialAd != null) {

                    // The dialog is indeterminate and not cancelable. dismissLoading closes it.
                    loadingDialog = ProgressDialog.show(this, "", "Please wait, Advertisement is Loading...", true, false);
                    final Handler handler = new Handler(Looper.getMainLooper());
                    // AdSetupRunnable gets this activity and the code 2, and runs on the main
                    // thread after 2500 ms.
                    handler.postDelayed(new AdSetupRunnable(this, 2), 2500L);
                } else {
                    // interstitial ad not loaded.
                    ((MainActivity) this).openGallery(pendingAction);

                }

            } else {
                ((MainActivity) this).openGallery(pendingAction);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (!adInProgress) {
            interstitialAd = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Releases the banner and closes the loading dialog before super.onDestroy, so the dialog
     * window does not outlive the activity. Any failure is printed, so super still runs.
     */
    @Override
    public void onDestroy() {
        try {
            if (adManager != null) {
                adManager.destroy();
            }
            dismissLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The result of super is ignored. Only the toolbar home item is handled, by finishing the
        // activity, and every other item returns false.
        super.onOptionsItemSelected(item);
        int id = item.getItemId();

        if (id == android.R.id.home) {
            try {
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        if (adManager != null) {
            adManager.pause();
        }
        if (!adInProgress) {
            interstitialAd = null;
        }

        // Static flag shared across the app. It stays false from pause until the next resume.
        PhotoFramesApp.isInForeground = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adManager != null) {
            adManager.resume();
        }
        PhotoFramesApp.isInForeground = true;

    }

    public final void openPlayStore(String packageName) {
        // The market: URI needs a store app to handle it. If startActivity throws, the same
        // details page opens as a web URL instead.
        try {
            String url = "market://details?id=" + packageName;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        } catch (Exception anfe) {
            String url = "https://play.google.com/store/apps/details?id=" + packageName;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }
    }

    public final boolean hasPermissions(Context context) {
        // Below Android 6 (M), or with a null context, returns true without checking anything.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && null != context) {
            String[] permissions;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                permissions = cameraPermission;
            } else {

                permissions = requiredPermissions;

            }

            // Returns false at the first permission that is not granted.
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    public final void dismissLoading() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showInterstitial() {

        adInProgress = true;
        // Loads a new interstitial with the unit id from resources, and InterstitialCallback
        // receives the result.
        InterstitialAd.load(this, getResources().getString(R.string.unit_interstitial_all),
                Zu.d(), new InterstitialCallback(this));
    }

    public final boolean isNetworkAvailable() {

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    getSystemService(Context.CONNECTIVITY_SERVICE);
            // No active network, a null service or any other exception all give false.
            return connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting();
        } catch (Exception e) {
            return false;
        }
    }

}
