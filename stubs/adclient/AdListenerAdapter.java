// Stand-in for the ads SDK's wrapper that hands an AdListener to the loader.
package adclient;

import ads.AdEventListener;

public final class AdListenerAdapter {
    public final AdEventListener listener;

    public AdListenerAdapter(AdEventListener listener) {
        this.listener = listener;
    }
}
