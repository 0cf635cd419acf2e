package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import java.util.HashSet;
import java.util.Set;

/** The app's shared preferences and its flags stored there, plus small set helpers. */
public final class PreferenceStore {
    private PreferenceStore() {}

    public static SharedPreferences of(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        return of(context);
    }

    /** A flag is off until something stores it as true. */
    public static boolean getFlag(Context context, String key) {
        return of(context).getBoolean(key, false);
    }

    public static <E> Set<E> newSet(int expectedSize) {
        return new HashSet<>(Math.max(16, expectedSize * 4 / 3 + 1));
    }

    @SafeVarargs
    public static <E> Set<E> of(E... elements) {
        return ImmutableSet.of(elements);
    }

    @SafeVarargs
    public static <E> Set<E> setOf(E... elements) {
        return ImmutableSet.of(elements);
    }

    public static <E> Set<E> toSet(Iterable<? extends E> elements) {
        return ImmutableSet.copyOf(elements);
    }
}
