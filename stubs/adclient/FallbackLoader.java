// Stand-in for the ads SDK's fallback loader, used when building the real one fails: loads nothing.
package adclient;

import ads.AdRequest;

public final class FallbackLoader implements LoaderClient {
    public final FallbackLoaderStub stub;

    public FallbackLoader(FallbackLoaderStub stub) {
        this.stub = stub;
    }

    @Override
    public void load(AdRequest request) {
    }
}
