/*
 * Runs one of four ad tasks on the held activity, chosen by the task code. It can show the stored
 * interstitial with or without recording the show time, close the loading state and post a
 * follow-up runnable to the UI thread, or build and load an adaptive banner. The banner path hides
 * the container first, and an AdListener of kind 2 makes it visible again once the ad loads. The
 * interstitial tasks do nothing when no ad is stored, which happens after a failed load or once
 * the ad has been shown.
 */
package app.frames;

import ads.BannerSize;
import ads.BannerView;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import androidx.activity.TaskRunnable;

import com.google.android.gms.internal.ads.Zu;
import com.draladex.photoframes.R;

import interstitial.FullScreenAd;

public final class AdSetupRunnable implements Runnable {

    public final int task;

    public final AdBaseActivity activity;

    public AdSetupRunnable(AdBaseActivity adBaseActivity, int task) {
        this.task = task;
        this.activity = adBaseActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int task = this.task;
        AdBaseActivity adBaseActivity = this.activity;
        switch (task) {
            case 0:
                FullScreenAd interstitialAd = adBaseActivity.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.show(adBaseActivity);
                    // Only task 0 saves the current time in milliseconds under key_ad_sync_time.
                    PreferencesHelper.putLong(adBaseActivity, "key_ad_sync_time", System.currentTimeMillis());
                }
                break;
            case 1:
                FullScreenAd interstitialAd2 = adBaseActivity.interstitialAd;
                if (interstitialAd2 != null) {
                    interstitialAd2.show(adBaseActivity);
                }
                break;
            case 2:
                adBaseActivity.dismissLoading();
                adBaseActivity.runOnUiThread(new TaskRunnable(24, this));
                break;
            default:
                // The container stays hidden until the new banner's ad loads, so an empty
                // container is never shown.
                adBaseActivity.bannerContainer.setVisibility(View.GONE);
                adBaseActivity.adManager = new BannerView(adBaseActivity);
                Display defaultDisplay = adBaseActivity.getWindowManager().getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                defaultDisplay.getMetrics(displayMetrics);
                // Screen width in dp, truncated toward zero; for example, 1080 pixels at density
                // 3.0 gives 360.
                int widthDp = (int) (displayMetrics.widthPixels / displayMetrics.density);
                Context applicationContext = adBaseActivity.getApplicationContext() != null ? adBaseActivity.getApplicationContext() : adBaseActivity;
                Resources resources = applicationContext.getResources();
                DisplayMetrics displayMetrics2;
                // Screen height in dp, rounded; -1 when resources, display metrics or
                // configuration are missing, which selects BannerSize.INVALID.
                int heightDp = (resources == null || (displayMetrics2 = resources.getDisplayMetrics()) == null || resources.getConfiguration() == null) ? -1 : Math.round(displayMetrics2.heightPixels / displayMetrics2.density);
                BannerSize bannerSize;
                if (heightDp == -1) {
                    bannerSize = BannerSize.INVALID;
                } else {
                    // Banner height follows the screen width, capped at 15% of the screen height
                    int maxHeight = Math.min(90, Math.round(heightDp * 0.15f));
                    int height;
                    // Worked example: a width of 360 dp and a height of 640 dp give a cap of
                    // min(90, 96) = 90; the last branch gives round(360 / 320 * 50) = 56, so the
                    // banner is 360 by 56.
                    if (widthDp > 655) {
                        height = Math.round((widthDp / 728.0f) * 90.0f);
                    } else if (widthDp > 632) {
                        height = 81;
                    } else if (widthDp > 526) {
                        height = Math.round((widthDp / 468.0f) * 60.0f);
                    } else if (widthDp > 432) {
                        height = 68;
                    } else {
                        height = Math.round((widthDp / 320.0f) * 50.0f);
                    }
                    // The floor of 50 applies after the cap, so a short screen still gets 50: a
                    // height of 300 dp caps at 45, which is then raised to 50.
                    bannerSize = new BannerSize(widthDp, Math.max(Math.min(height, maxHeight), 50));
                }
                bannerSize.adaptive = true;
                adBaseActivity.adManager.setAdSize(bannerSize);
                adBaseActivity.adManager.setAdUnitId(adBaseActivity.getResources().getString(R.string.banner_ad_id_fullPage));
                adBaseActivity.adManager.setAdListener(new AdListener(adBaseActivity, 2));
                adBaseActivity.adManager.loadAd(Zu.d());
                // Removing earlier views before adding keeps only one banner in the container when
                // this task runs again.
                adBaseActivity.bannerContainer.removeAllViews();
                adBaseActivity.bannerContainer.addView(adBaseActivity.adManager);
                break;
        }
    }
}
