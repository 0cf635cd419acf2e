// Stand-in for the Primes transmitter that uploads metric snapshots through Clearcut (outside
// service): each snapshot is written to android.util.Log; nothing is sent.
package com.google.android.libraries.performance.primes.transmitter.clearcut;

import android.util.Log;

public final class ClearcutMetricSnapshotTransmitter {
    public final void send(String logSource, String accountName, byte[] metric) {
        Log.i("PrimesTransmitter", logSource + " metric of " + metric.length + " bytes");
    }
}
