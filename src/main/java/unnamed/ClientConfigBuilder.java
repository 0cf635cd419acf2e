/*
 * Holds the settings for a ClientConfig as public mutable fields that callers fill one by one,
 * plus a message codec that ClientConfig has no field for.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/** Collects a ClientConfig; null means not set yet. */
public final class ClientConfigBuilder {
    public Context context;
    public TimeSource clock;
    public Transport transport;
    public Executor transportExecutor;
    public Executor ioExecutor;
    public Executor networkExecutor;
    public AuthContextManager authContextManager;
    public ValueSupplier<Boolean> recordNetworkMetricsToPrimes;
    public ValueSupplier<Boolean> recordCachingMetricsToPrimes;
    public ValueSupplier<Boolean> recordBandwidthMetrics;
    public ValueSupplier<Long> grpcIdleTimeoutMillis;
    /**
     * Boxed, unlike ClientConfig's int, so that null can mean the limit has not been set.
     */
    public Integer maxMessageSize;
    public FloatInstance messageCodec;

    /**
     * Only two fields have setters; callers assign the others directly.
     */
    public final void setRecordBandwidthMetrics(ValueSupplier<Boolean> recordBandwidthMetrics) {
        this.recordBandwidthMetrics = recordBandwidthMetrics;
    }

    public final void setMessageCodec(FloatInstance messageCodec) {
        this.messageCodec = messageCodec;
    }
}
