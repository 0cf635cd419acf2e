package unnamed;

import java.util.Arrays;

/** Turns recorded network events into the metric the network service sends. */
public final class NetworkEventConverter {
    /** One metric carries the whole batch, in recording order. */
    public final MetricEvent toMetric(NetworkEvent[] events) {
        MessageBuilder builder = MetricEvent.DEFAULT_INSTANCE.newBuilder();
        builder.addAllEntries(Arrays.asList(events));
        return (MetricEvent) builder.build();
    }
}
