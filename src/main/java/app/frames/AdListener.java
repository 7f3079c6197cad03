package app.frames;

import ads.AdEventListener;
import ads.AdLoadError;

/**
 * Ad events, with kind selecting the reaction; kinds 1 and 2 show the banner container once it
 * loads.
 */
public final class AdListener extends AdEventListener {

    public final int kind;

    public final AdBaseActivity activity;

    public AdListener(AdBaseActivity adBaseActivity, int kind) {
        this.kind = kind;
        this.activity = adBaseActivity;
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError error) {
        switch (this.kind) {
            case 0:
                // Kind 0 builds the error text and then drops it.
                error.toString();
                break;
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (this.kind) {
            case 1:
                this.activity.bannerContainer.setVisibility(0);
                break;
            case 2:
                this.activity.bannerContainer.setVisibility(0);
                break;
        }
    }
}
