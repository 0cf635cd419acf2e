/*
 * Logs the outcome of the asynchronous listPeople call under event code 8. A ResultMap reply
 * yields its result code through the api, mapped by MetricCodeMapper, plus payload size and bytes
 * and the Duration captured when the callback was made. A failure logs zero sizes, an ErrorCodes
 * code and a null duration.
 */
package unnamed;

final class ListPeopleByKnownIdResponseCallback implements inh {
    final ListPeopleByKnownIdApi component;
    final Duration timer;

    @Override
    public final void a(Throwable th) {
        EventLogging.logTimeEvent(this.component.stopwatch, 8, 0L, LogContext.DEFAULT);
        EventLogging.logNetworkEvent(this.component.stopwatch, 8, ErrorCodes.errorCode(th), 0L, null, LogContext.DEFAULT);
    }

    @Override
    public final void b(Object obj) {
        ResultMap resultMap = (ResultMap) obj;
        int resultCodeOf = this.component.resultCodeOf(resultMap);
        EventLogging.logTimeEvent(this.component.stopwatch, 8, ListPeopleByKnownIdApi.payloadSize(resultMap), LogContext.DEFAULT);
        EventLogging.logNetworkEvent(this.component.stopwatch, 8, MetricCodeMapper.toCanonicalCode(resultCodeOf), ListPeopleByKnownIdApi.payloadBytes(resultMap), this.timer, LogContext.DEFAULT);
    }

    public ListPeopleByKnownIdResponseCallback(ListPeopleByKnownIdApi listPeopleByKnownIdApi, Duration duration) {
        this.component = listPeopleByKnownIdApi;
        this.timer = duration;
    }
}
