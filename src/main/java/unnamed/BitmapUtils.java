package unnamed;

import android.content.Context;
import android.provider.Settings;

/** Small static helpers the app calls from several places. */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** Test-lab devices set this system setting; their runs are not real use, so no analytics. */
    public static boolean isAnalyticsBlocked(Context context) {
        return "true".equals(Settings.System.getString(context.getContentResolver(), "firebase.test.lab"));
    }
}
