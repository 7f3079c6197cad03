/*
 * Shows the splash layout, calls showInterstitial only when isNetworkAvailable is true, and posts
 * task 23 with a SplashTask to the main looper 3000 ms later; proceed opens MainActivity and
 * finishes the splash so Back does not return to it.
 */
package com.draladex.photoframes;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.frames.AdBaseActivity;
import splash.SplashTask;

public class SplashScreen extends AdBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        if (isNetworkAvailable()) {
            showInterstitial();
        }
        new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.TaskRunnable(23, new SplashTask(this)), 3000L);
    }

    // The ad's dismissal lands here, so the main screen follows the ad.
    @Override
    public void onPendingAction(int pendingAction) {
        proceed();
    }

    public final void proceed() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
