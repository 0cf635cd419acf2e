package unnamed;

import android.content.Context;

import com.google.android.libraries.performance.primes.transmitter.clearcut.ClearcutMetricSnapshotTransmitter;

/**
 * Hands each dispatched metric to the Clearcut snapshot transmitter under the options' log source
 * and the session's account. Accounts are left off when the account flag is false.
 */
public final class MetricTransmitter implements Transmitter {
    private final Session session;
    private final boolean withAccount;
    private final Options options;
    private final ClearcutMetricSnapshotTransmitter transmitter;

    public MetricTransmitter(Context context, Session session, AccountModelTarget<Boolean> withAccount, Options options,
            ClearcutMetricSnapshotTransmitter transmitter) {
        this.session = session;
        this.withAccount = withAccount.or(true);
        this.options = options;
        this.transmitter = transmitter;
    }

    @Override
    public final void transmit(MetricEvent event) {
        transmitter.send(options.logSource, withAccount ? session.accountName : null, event.toByteArray());
    }
}
