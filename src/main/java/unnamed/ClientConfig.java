/*
 * Bundles everything an RPC client needs into one immutable object: the Android context, a clock,
 * the transport with its three executors, the auth manager, three metric switches, the idle
 * timeout and a message size limit. The constructor only copies each argument into a public final
 * field, with no checks, defaults or copies, so any null passed in stays null.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/** How an RPC client reaches its server: transport, executors, auth, metrics switches and limits. */
public final class ClientConfig {
    public final Context context;
    public final TimeSource clock;
    public final Transport transport;
    public final Executor transportExecutor;
    public final Executor ioExecutor;
    public final Executor networkExecutor;
    public final AuthContextManager authContextManager;
    /**
     * The metric switches and the idle timeout are held as suppliers rather than fixed values, so
     * readers ask the supplier when they need the value.
     */
    public final ValueSupplier<Boolean> recordNetworkMetricsToPrimes;
    public final ValueSupplier<Boolean> recordCachingMetricsToPrimes;
    public final ValueSupplier<Boolean> recordBandwidthMetrics;
    public final ValueSupplier<Long> grpcIdleTimeoutMillis;
    /**
     * Unlike the other settings, this limit is a plain int fixed at construction, so it cannot be
     * absent.
     */
    public final int maxMessageSize;

    public ClientConfig(Context context, TimeSource clock, Transport transport, Executor transportExecutor,
            Executor ioExecutor, Executor networkExecutor, AuthContextManager authContextManager,
            ValueSupplier<Boolean> recordNetworkMetricsToPrimes, ValueSupplier<Boolean> recordCachingMetricsToPrimes,
            ValueSupplier<Boolean> recordBandwidthMetrics, ValueSupplier<Long> grpcIdleTimeoutMillis, int maxMessageSize) {
        this.context = context;
        this.clock = clock;
        this.transport = transport;
        this.transportExecutor = transportExecutor;
        this.ioExecutor = ioExecutor;
        this.networkExecutor = networkExecutor;
        this.authContextManager = authContextManager;
        this.recordNetworkMetricsToPrimes = recordNetworkMetricsToPrimes;
        this.recordCachingMetricsToPrimes = recordCachingMetricsToPrimes;
        this.recordBandwidthMetrics = recordBandwidthMetrics;
        this.grpcIdleTimeoutMillis = grpcIdleTimeoutMillis;
        this.maxMessageSize = maxMessageSize;
    }
}
