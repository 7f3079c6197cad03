// Stand-in for the ads SDK's client factory (used as a type only).
package adclient;

public final class ClientFactory {
}
