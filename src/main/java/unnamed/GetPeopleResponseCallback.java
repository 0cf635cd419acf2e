/*
 * Logs a time event and a network event, both under code 10, when the getPeople inv completes. On
 * success the PayloadMap supplies the result code, mapped by MetricCodeMapper, plus size and
 * bytes, and the Duration captured at creation goes with the network event; on failure both sizes
 * are 0, the code comes from ErrorCodes and the duration is null.
 */
package unnamed;

final class GetPeopleResponseCallback implements inh {
    final GetPeopleApi component;
    final Duration timer;

    @Override
    public final void a(Throwable th) {
        EventLogging.logTimeEvent(this.component.stopwatch, 10, 0L, LogContext.DEFAULT);
        EventLogging.logNetworkEvent(this.component.stopwatch, 10, ErrorCodes.errorCode(th), 0L, null, LogContext.DEFAULT);
    }

    @Override
    public final void b(Object obj) {
        PayloadMap payloadMap = (PayloadMap) obj;
        int resultCodeOf = this.component.resultCodeOf(payloadMap);
        EventLogging.logTimeEvent(this.component.stopwatch, 10, GetPeopleApi.payloadSize(payloadMap), LogContext.DEFAULT);
        EventLogging.logNetworkEvent(this.component.stopwatch, 10, MetricCodeMapper.toCanonicalCode(resultCodeOf), GetPeopleApi.payloadBytes(payloadMap), this.timer, LogContext.DEFAULT);
    }

    public GetPeopleResponseCallback(GetPeopleApi getPeopleApi, Duration duration) {
        this.component = getPeopleApi;
        this.timer = duration;
    }
}
