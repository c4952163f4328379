/*
 * Wraps a ConnectivityManager and names a network's transport as a short status string.
 */
package connectivity;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

public final class ConnectivityChecker {
    public final ConnectivityManager manager;

    public ConnectivityChecker(ConnectivityManager manager) {
        this.manager = manager;
    }

    /**
     * "none" for no network, else its transport: "wifi", "ethernet", "mobile", "vpn" or "other".
     */
    public static String statusOf(NetworkCapabilities capabilities) {
        // Null capabilities means no network, so it is checked first and hasTransport is never
        // called on null.
        if (capabilities == null) {
            return "none";
        }
        // The order of checks sets precedence: a network with both Wi-Fi and VPN transports
        // reports wifi, not vpn.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "wifi";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return "ethernet";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return "mobile";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            return "vpn";
        }
        return "other";
    }
}
