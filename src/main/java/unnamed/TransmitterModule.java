package unnamed;

import com.google.android.libraries.performance.primes.transmitter.clearcut.ClearcutMetricSnapshotTransmitter;

/** Provides the Clearcut transmitter the metric snapshots go out through. */
public final class TransmitterModule {
    public static ClearcutMetricSnapshotTransmitter provideTransmitter() {
        return new ClearcutMetricSnapshotTransmitter();
    }

    private TransmitterModule() {
    }
}
