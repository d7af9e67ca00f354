package testsupport;

import java.io.IOException;

import standin.ServiceStandIn;

/**
 * Starts the stand-in services once and points the app's host setting at them. Call start()
 * before anything reaches the network: the app reads the host once.
 */
public final class Services {
    private static ServiceStandIn server;

    private Services() {
    }

    public static synchronized ServiceStandIn start() throws IOException {
        if (server == null) {
            server = ServiceStandIn.start(0);
            System.setProperty("app.host", server.baseUrl());
        }
        ServiceStandIn.failing = false;
        ServiceStandIn.down = false;
        synchronized (ServiceStandIn.requests) {
            ServiceStandIn.requests.clear();
        }
        return server;
    }
}
