// Stand-in for the Primes transmitter that uploads metric snapshots through Clearcut (outside
// service). It keeps what it is given: each snapshot is written to android.util.Log and the last
// ones are kept for a reader; nothing is sent.
package com.google.android.libraries.performance.primes.transmitter.clearcut;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public final class ClearcutMetricSnapshotTransmitter {
    private static final int KEPT = 100;
    private final ArrayDeque<Snapshot> recent = new ArrayDeque<>();

    /** One metric snapshot as handed over: the log source, account and encoded metric. */
    public static final class Snapshot {
        public final String logSource;
        public final String accountName;
        public final byte[] metric;

        Snapshot(String logSource, String accountName, byte[] metric) {
            this.logSource = logSource;
            this.accountName = accountName;
            this.metric = metric;
        }
    }

    public final synchronized void send(String logSource, String accountName, byte[] metric) {
        Log.i("PrimesTransmitter", logSource + " metric of " + metric.length + " bytes");
        if (recent.size() == KEPT) {
            recent.removeFirst();
        }
        recent.addLast(new Snapshot(logSource, accountName, metric));
    }

    public final synchronized List<Snapshot> recentSnapshots() {
        return new ArrayList<>(recent);
    }
}
