// Stand-in for Firebase Analytics (outside service): it keeps what it is given. Each logged event
// is written to android.util.Log and the last ones are kept for a reader; nothing is sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static final int KEPT = 100;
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

    /** One logged event: its name and parameters. */
    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    public static final class Measurement {
        private final ArrayDeque<Event> recent = new ArrayDeque<>();

        /** Logs event name with params; origin null means the app itself. */
        public final synchronized void d(String origin, String name, Bundle params, boolean fromSdk) {
            Log.i("FirebaseAnalytics", name + " " + params);
            if (recent.size() == KEPT) {
                recent.removeFirst();
            }
            recent.addLast(new Event(name, params == null ? new Bundle() : new Bundle(params)));
        }

        public final synchronized List<Event> recentEvents() {
            return new ArrayList<>(recent);
        }
    }
}
