package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * The network metric service: what its batch tasks read to stamp, convert and send network events.
 * Recording is not started anywhere, so the registry and the listening executor are not kept.
 */
public final class NetworkMetricService {
    public final MetricDispatcher dispatcher;
    public final Context context;
    public final jmv<NetworkMetricConfigurations> configurations;
    public final NetworkEventConverter converter;

    public NetworkMetricService(MetricDispatcherFactory dispatcherFactory, Context context, ListenerRegistry registry,
            iny listeningExecutor, jmv<NetworkMetricConfigurations> configurations, NetworkEventConverter converter,
            Provider<ModuleInfo> metadataProvider, Executor executor) {
        this.dispatcher = dispatcherFactory.create(executor, configurations, metadataProvider);
        this.context = context;
        this.configurations = configurations;
        this.converter = converter;
    }
}
