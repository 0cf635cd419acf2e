/*
 * Completes a shared lookup for AutocompleteCoordinator: both a and b first remove the lookup's
 * keys from pendingByKey, so the next fetchPeople for those keys starts a new lookup. They then
 * log time and network events with code 15.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.List;

final class LookupCallback implements inh {
    final AutocompleteCoordinator owner;
    final List pendingKeys;
    final hwd timer;

    @Override
    public final void a(Throwable e) {
        ((AbstractMap) owner.pendingByKey).keySet().removeAll(pendingKeys);
        // On a Throwable there is no time range or timer, so both events log 0 and the error code
        // comes from ErrorCodes.errorCode.
        EventLogging.logTimeEvent(owner.logger, 15, 0L, LogContext.DEFAULT);
        EventLogging.logNetworkEvent(owner.logger, 15, ErrorCodes.errorCode(e), 0L, null, LogContext.DEFAULT);
    }

    @Override
    public final void b(Object o) {
        LookupResponse response = (LookupResponse) o;
        ((AbstractMap) this.owner.pendingByKey).keySet().removeAll(pendingKeys);
        EventSink logger = this.owner.logger;
        TimeRange timeRange = response.timeRange;
        // A missing timeRange reads as TimeRange.DEFAULT_INSTANCE; its end feeds the time event,
        // and its duration feeds the network event together with the start timer.
        EventLogging.logTimeEvent(logger, 15, (timeRange == null ? TimeRange.DEFAULT_INSTANCE : timeRange).end, LogContext.DEFAULT);
        EventSink networkLogger = this.owner.logger;
        TimeRange timeRange1 = response.timeRange;
        EventLogging.logNetworkEvent(networkLogger, 15, 2, (timeRange1 == null ? TimeRange.DEFAULT_INSTANCE : timeRange1).duration, this.timer, LogContext.DEFAULT);
    }

    public LookupCallback(AutocompleteCoordinator owner, List pendingKeys, hwd timer) {
        this.owner = owner;
        this.pendingKeys = pendingKeys;
        this.timer = timer;
    }
}
