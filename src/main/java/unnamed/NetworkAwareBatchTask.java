/*
 * Completes one network event and batches it for upload. It fills in context information and the
 * active network type, then appends the event to the service's shared pending list under the
 * service lock. Once the list reaches the configured batch size, the task snapshots and clears it
 * and dispatches the snapshot as one log request. Below that size it returns ins.a without
 * dispatching, and pendingCount is decremented on every exit, including exceptions.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

final class NetworkAwareBatchTask implements imc {
    private final NetworkMetricService component;
    private final NetworkEvent event;

    @Override
    public final inv a() {
        NetworkMetricService component = this.component;
        NetworkEvent event = this.event;
        try {
            Context context = component.context;
            event.contextInfo = ContextInfo.of(context);
            // -1 remains when there is no connectivity manager, no active network, or the lookup
            // is refused for lack of the network-state permission.
            int network = -1;
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                if (connectivityManager != null) {
                    NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                    if (info != null) {
                        network = info.getType();
                    }
                }
            } catch (SecurityException e) {
                NetworkCapture.logger.c().p(e)
                        .n("com/google/android/libraries/performance/primes/metrics/network/NetworkCapture", "getNetworkType", 36, "NetworkCapture.java")
                        .r("Failed to get network type, Please add: "
                                + "android.permission.ACCESS_NETWORK_STATE" + " to AndroidManifest.xml");
            }
            // A mapped result of 0 is stored as 1, so networkType is never 0.
            int mapped = NetworkTypes.fromConnectivityType(network);
            if (mapped == 0) {
                mapped = 1;
            }
            event.networkType = mapped;
            int batchMax = component.configurations.a().batchSize;
            NetworkEvent[] batch = null;
            // Add, size check, snapshot and clear share one lock, so two of these tasks cannot put
            // the same events in two batches. With batchSize 3, the third event yields a
            // three-element array and empties the list; a batch size of 1 or less dispatches every
            // event alone.
            synchronized (component.lock) {
                component.pendingEvents.ensureCapacity(batchMax);
                component.pendingEvents.add(event);
                if (component.pendingEvents.size() >= batchMax) {
                    batch = (NetworkEvent[]) component.pendingEvents
                            .toArray(new NetworkEvent[component.pendingEvents.size()]);
                    component.pendingEvents.clear();
                }
            }
            if (batch == null) {
                // Below the threshold the event stays in the list until a later task flushes it.
                return ins.a;
            }
            MetricDispatcher dispatcher = component.dispatcher;
            LogRequestBuilder requestBuilder = LogRequest.newBuilder();
            requestBuilder.setMetric(component.converter.toMetric(batch));
            return dispatcher.dispatch(requestBuilder.build());
        } finally {
            // Runs on dispatch, early return and exception alike, so the counter drops once per
            // task.
            component.pendingCount.decrementAndGet();
        }
    }

    public NetworkAwareBatchTask(NetworkMetricService component, NetworkEvent event) {
        this.component = component;
        this.event = event;
    }
}
