/*
 * Sends screen_view events to FirebaseAnalytics, using bundles built by createScreenBundle.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.apps.common.inject.annotation.ApplicationContext;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsLogger {
    private final FirebaseAnalytics analytics;

    /**
     * Whether analytics exist is decided once, here. With the flag off or analytics blocked,
     * analytics stays null and every log call does nothing for the life of this instance.
     */
    public AnalyticsLogger(@ApplicationContext Context context) {
        FirebaseAnalytics instance = null;
        if (AnalyticsFlags.INSTANCE.get().isAnalyticsEnabled() && !BitmapUtils.isAnalyticsBlocked(context)) {
            instance = FirebaseAnalytics.getInstance(context);
        }
        this.analytics = instance;
    }

    public static Bundle createScreenBundle(String screenName, String screenClass) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
        // A null screen class leaves the key out of the bundle instead of storing null.
        if (screenClass != null) {
            bundle.putString("screen_class", screenClass);
        }
        return bundle;
    }

    public final void logScreenView(Bundle bundle) {
        if (this.analytics != null) {
            // This flag is read on every call, unlike the one checked in the constructor.
            if (AnalyticsFlags.INSTANCE.get().isScreenViewLoggingEnabled()) {
                analytics.a.d(null, "screen_view", bundle, false);
            }
        }
    }


}
