/*
 * Shows the activity's banner container once a banner ad has loaded, but only for listener kinds 1
 * and 2.
 */
package app.frames;

import ads.AdEventListener;

import android.view.View;

public final class AdListener extends AdEventListener {

    public final int kind;

    public final AdBaseActivity activity;

    public AdListener(AdBaseActivity adBaseActivity, int kind) {
        this.kind = kind;
        this.activity = adBaseActivity;
    }

    @Override
    public final void onAdLoaded() {
        // Any other kind value leaves the container's visibility unchanged.
        switch (this.kind) {
            case 1:
            case 2:
                this.activity.bannerContainer.setVisibility(View.VISIBLE);
                break;
        }
    }
}
