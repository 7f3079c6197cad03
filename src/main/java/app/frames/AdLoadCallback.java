/*
 * Handles the full-screen events of a shown interstitial: dismissal closes the loading state and
 * resumes the activity's pending action.
 */
package app.frames;

public final class AdLoadCallback extends fullscreen.ContentCallback {

    public final InterstitialCallback loadCallback;

    public AdLoadCallback(InterstitialCallback interstitialCallback) {
        super(null);
        this.loadCallback = interstitialCallback;
    }

    @Override
    public final void onDismissed() {
        AdBaseActivity adBaseActivity = this.loadCallback.activity;
        adBaseActivity.dismissLoading();
        adBaseActivity.onPendingAction(adBaseActivity.pendingAction);
    }

    @Override
    public final void onShown() {
        // Clearing the shared ad field makes AdSetupRunnable's null check skip showing the same ad
        // again.
        this.loadCallback.activity.interstitialAd = null;
    }
}
