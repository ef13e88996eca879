/*
 * Answers whether a network is up, through one shared instance that asks ConnectivityManager on
 * every call.
 */
package common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a network connection.
 */
public class ConnectionChecker {
    private static ConnectionChecker instance;

    public static ConnectionChecker getInstance(Context context) {
        if (instance == null) {
            instance = new ConnectionChecker();
        }
        return instance;
    }

    public boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as not connected, and so does a network that
        // exists but is not connected yet.
        return network != null && network.isConnected();
    }
}
