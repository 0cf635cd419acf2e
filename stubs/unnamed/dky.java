// Stand-in for ExoPlayer's default bandwidth meter and its initial estimate tables.
package unnamed;

import android.content.Context;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Estimates the network's bandwidth, starting from per-network-type initial estimates. The tables
 * b..f hold the estimates (bits per second) by index; a gives a country's five indexes, and a
 * country it doesn't list starts at index 2 everywhere.
 */
public final class dky {
    public static final Table a = new Table();
    public static final ImmutableList2<Long> b = ImmutableList2.of(6200000L, 3900000L, 2300000L, 1300000L, 620000L);
    public static final ImmutableList2<Long> c = ImmutableList2.of(248000L, 160000L, 142000L, 127000L, 113000L);
    public static final ImmutableList2<Long> d = ImmutableList2.of(2200000L, 1300000L, 950000L, 760000L, 520000L);
    public static final ImmutableList2<Long> e = ImmutableList2.of(4400000L, 2300000L, 1500000L, 1100000L, 640000L);
    public static final ImmutableList2<Long> f = ImmutableList2.of(10000000L, 7200000L, 5000000L, 2700000L, 1600000L);
    private static dky singleton;

    /** Listeners of the bandwidth samples, e.g. the player's analytics. */
    public final Listeners g = new Listeners();
    /** Initial estimate by network type. */
    final Map<Integer, Long> initialEstimates;

    dky(Context context, Map<Integer, Long> initialEstimates) {
        this.initialEstimates = initialEstimates;
    }

    /** The shared meter, with the default estimates. */
    public static synchronized dky b(Context context) {
        if (singleton == null) {
            singleton = new dky(context, Collections.singletonMap(0, 1000000L));
        }
        return singleton;
    }

    public static final class Table {
        private final Map<String, ImmutableList2<Integer>> byCountry = Collections.emptyMap();

        public final ImmutableList2<Integer> c_2(String countryCode) {
            ImmutableList2<Integer> indexes = byCountry.get(countryCode);
            return indexes != null ? indexes : ImmutableList2.of();
        }
    }

    public static final class Listeners {
        final List<Object> listeners = new CopyOnWriteArrayList<>();

        /** Removes the listener. */
        public final void a(Object listener) {
            listeners.remove(listener);
        }
    }
}
