// Stand-in for GMS connection-failed forwarding.
package apiclient;

import connection.ConnectionStatus;

public interface ConnectionForwarder {
    void attachListener(ConnectionStatus status);
}
