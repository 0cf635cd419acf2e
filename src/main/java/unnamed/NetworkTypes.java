package unnamed;

import android.net.ConnectivityManager;

/**
 * The logged network type of a ConnectivityManager type: 1 none (-1, no active network), 2 mobile,
 * 3 wifi, 4 ethernet, 5 bluetooth, 6 any other; 0 a value that is no network type.
 */
final class NetworkTypes {
    private NetworkTypes() {
    }

    static int fromConnectivityType(int type) {
        switch (type) {
            case -1:
                return 1;
            case ConnectivityManager.TYPE_MOBILE:
                return 2;
            case ConnectivityManager.TYPE_WIFI:
                return 3;
            case ConnectivityManager.TYPE_ETHERNET:
                return 4;
            case ConnectivityManager.TYPE_BLUETOOTH:
                return 5;
            default:
                return type >= 0 ? 6 : 0;
        }
    }
}
