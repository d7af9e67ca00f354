package client;

import java.util.Set;

import account.IAccountAccessor;

/**
 * Stand-in for a Google Play services API client connection (sign-in services are not rebuilt).
 */
public interface ConnectionClient {
    boolean isConnected();

    /** Gets the remote service, signed in through accessor (null for none), for the scopes. */
    void connect(IAccountAccessor accessor, Set scopes);

    /** The scopes the client connects with when there is no sign-in. */
    Set getScopes();

    void disconnect(String reason);
}
