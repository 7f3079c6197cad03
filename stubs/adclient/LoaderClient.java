// Stand-in for the ads SDK's remote ad loader interface.
package adclient;

import ads.AdRequest;

public interface LoaderClient {

    void load(AdRequest request);
}
