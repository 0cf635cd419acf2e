/*
 * Builds the networking client configuration on demand. create() takes the context and the
 * transport from their factories and the auth manager from its provider, then fills a
 * ClientConfigBuilder with fixed defaults. It rejects any required property left null before
 * building ClientConfig. All three executors are the same inline executor, and the three metrics
 * switches share one supplier of false. The auth manager is not a required property, but when it
 * is present the built config must also carry a network executor.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

public final class ClientConfigFactory implements DaggerProvider<ClientConfig> {
  private final Provider<Context> contextProvider;
  private final Provider<AuthContextManager> authContextManagerProvider;
  private final Provider<Transport> transportProvider;
  @Override
  public final ClientConfig create() {
    // The cast means contextProvider must really be an ApplicationModule_ProvideContextFactory;
    // any other Provider fails here with ClassCastException. create() is called on it rather than
    // get().
    Context context = ((ApplicationModule_ProvideContextFactory) contextProvider).create();
    // The clock reads System.nanoTime, which is a monotonic nanosecond reading and not wall time.
    TimeSource clock = System::nanoTime;
    AuthContextManager authContextManager = this.authContextManagerProvider.get();
    // Same cast rule as for the context: transportProvider must be a CronetTransportFactory, so
    // each call builds a new transport.
    Transport transport = ((CronetTransportFactory) this.transportProvider).create();
    // Stays true unless the rule checked after construction finds an auth manager with no network
    // executor.
    boolean z = true;
    ValueSupplier b = ActivityUtils.ofInstance(false);
    ClientConfigBuilder builder = new ClientConfigBuilder();
    builder.recordNetworkMetricsToPrimes = b;
    builder.recordCachingMetricsToPrimes = b;
    builder.setRecordBandwidthMetrics(b);
    // Thirty minutes converted to milliseconds: 30 × 60 × 1000 = 1800000.
    builder.grpcIdleTimeoutMillis = ActivityUtils.ofInstance(TimeUnit.MINUTES.toMillis(30L));
    builder.maxMessageSize = Integer.valueOf(4194304);
    builder.context = context;
    builder.clock = clock;
    builder.transport = transport;
    builder.authContextManager = authContextManager;
    // One InlineExecutor instance serves transport, IO and network work. Each null check throws
    // NullPointerException naming its slot if INSTANCE is null.
    InlineExecutor executor = InlineExecutor.INSTANCE;
    if (executor == null) {
      throw new NullPointerException("Null transportExecutor");
    }
    builder.transportExecutor = executor;
    InlineExecutor executor2 = InlineExecutor.INSTANCE;
    if (executor2 == null) {
      throw new NullPointerException("Null ioExecutor");
    }
    builder.ioExecutor = executor2;
    InlineExecutor executor3 = InlineExecutor.INSTANCE;
    if (executor3 == null) {
      throw new NullPointerException("Null networkExecutor");
    }
    builder.networkExecutor = executor3;
    builder.setMessageCodec(FloatInstance.DEFAULT);
    // Collects the names of required properties that are still null, each with a leading space; an
    // empty string means all are present. For example, a null context and a null transport give "
    // context transport", reported as "Missing required properties: context transport".
    // authContextManager is not in this list, so it may be null.
    String concat = builder.context == null ? " context" : "";
    if (builder.clock == null) {
      concat = concat.concat(" clock");
    }
    if (builder.transport == null) {
      concat = String.valueOf(concat).concat(" transport");
    }
    if (builder.transportExecutor == null) {
      concat = String.valueOf(concat).concat(" transportExecutor");
    }
    if (builder.ioExecutor == null) {
      concat = String.valueOf(concat).concat(" ioExecutor");
    }
    if (builder.networkExecutor == null) {
      concat = String.valueOf(concat).concat(" networkExecutor");
    }
    if (builder.recordNetworkMetricsToPrimes == null) {
      concat = String.valueOf(concat).concat(" recordNetworkMetricsToPrimes");
    }
    if (builder.recordCachingMetricsToPrimes == null) {
      concat = String.valueOf(concat).concat(" recordCachingMetricsToPrimes");
    }
    if (builder.recordBandwidthMetrics == null) {
      concat = String.valueOf(concat).concat(" recordBandwidthMetrics");
    }
    if (builder.grpcIdleTimeoutMillis == null) {
      concat = String.valueOf(concat).concat(" grpcIdleTimeoutMillis");
    }
    if (builder.maxMessageSize == null) {
      concat = String.valueOf(concat).concat(" maxMessageSize");
    }
    if (concat.isEmpty()) {
      ClientConfig clientConfig = new ClientConfig(builder.context, builder.clock, builder.transport, builder.transportExecutor, builder.ioExecutor, builder.networkExecutor, builder.authContextManager, builder.recordNetworkMetricsToPrimes, builder.recordCachingMetricsToPrimes, builder.recordBandwidthMetrics, builder.grpcIdleTimeoutMillis, builder.maxMessageSize.intValue());
      // z turns false only when an auth manager is present but the built config has no network
      // executor; checkState then rejects the config with the message below.
      if (clientConfig.authContextManager != null) {
        if (clientConfig.networkExecutor == null) {
          z = false;
        }
      }
      ActivityUtils.checkState(z, "If authContextManager is set, networkExecutor must be set.");
      return clientConfig;
    }
    throw new IllegalStateException(String.valueOf("Missing required properties:").concat(concat));
  }

  /**
   * Only stores the three providers. Nothing is resolved until create() runs, and every call
   * repeats the whole build.
   */
  public ClientConfigFactory(Provider<Context> provider, Provider<AuthContextManager> provider2, Provider<Transport> provider3) {
    this.contextProvider = provider;
    this.authContextManagerProvider = provider2;
    this.transportProvider = provider3;
  }
}
