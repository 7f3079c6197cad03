// Stand-in for GMS OnConnectionFailedListener.
package apiinternal;

import connection.ConnectionStatus;

public interface ConnectionFailedListener {
    void attachListener(ConnectionStatus status);
}
