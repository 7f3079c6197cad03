// Stand-in for the ads SDK's empty loader behind the fallback.
package adclient;

public final class FallbackLoaderStub {
}
