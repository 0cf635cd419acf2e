// Stand-in for ExoPlayer's util helpers (device, looper, content type, user agent).
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;
import java.util.Locale;

/** The player library's device and media helpers. */
public final class dop {
    public static final int a = Build.VERSION.SDK_INT;
    public static final String e = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + a;

    private dop() {}

    /** The calling thread's looper, or the main one. */
    public static Looper l() {
        Looper looper = Looper.myLooper();
        return looper != null ? looper : Looper.getMainLooper();
    }

    /** The upper-case country code of the network, else of the locale. */
    public static String ad(Context context) {
        if (context != null) {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephony != null && !telephony.getNetworkCountryIso().isEmpty()) {
                return telephony.getNetworkCountryIso().toUpperCase(Locale.US);
            }
        }
        return Locale.getDefault().getCountry().toUpperCase(Locale.US);
    }

    /** The content type: 0 DASH (by the extension hint or an .mpd path), 3 anything else. */
    public static int X(Uri uri, String extension) {
        String hint = extension != null ? "." + extension : uri.getPath();
        return hint != null && hint.toLowerCase(Locale.US).endsWith(".mpd") ? 0 : 3;
    }

    /** The user agent of the app's player requests. */
    public static String ar(Context context) {
        String version = "?";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // An unknown version stays "?".
        }
        return "Improv/" + version + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/2.12.0";
    }
}
