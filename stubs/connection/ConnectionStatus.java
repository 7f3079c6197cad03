// Stand-in for GMS ConnectionResult.
package connection;

public class ConnectionStatus {
}
