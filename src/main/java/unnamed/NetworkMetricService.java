package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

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
    // The recorded events not sent yet, guarded by lock, and how many record tasks are queued.
    public final Object lock = new Object();
    public final ArrayList<NetworkEvent> pendingEvents = new ArrayList<>();
    public final AtomicInteger pendingCount = new AtomicInteger();

    public NetworkMetricService(MetricDispatcherFactory dispatcherFactory, Context context, ListenerRegistry registry,
            iny listeningExecutor, jmv<NetworkMetricConfigurations> configurations, NetworkEventConverter converter,
            Provider<ModuleInfo> metadataProvider, Executor executor) {
        this.dispatcher = dispatcherFactory.create(executor, configurations, metadataProvider);
        this.context = context;
        this.configurations = configurations;
        this.converter = converter;
    }
}
