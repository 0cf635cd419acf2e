// Stand-in for Firebase Analytics (outside service): each logged event is written to
// android.util.Log; nothing is sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** The measurement client events are logged through. */
    public final Measurement a = new Measurement();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public static final class Measurement {
        /** Logs event name with params; origin null means the app itself. */
        public final void d(String origin, String name, Bundle params, boolean fromSdk) {
            Log.i("FirebaseAnalytics", name + " " + params);
        }
    }
}
