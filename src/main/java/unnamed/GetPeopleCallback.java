/*
 * Handles the two outcomes of a step that yields an AccountKey for a getPeople lookup. On a
 * Throwable it logs the error and an event, then hands the consumer a response with status 3; on
 * an AccountKey it submits a GetPeopleRunnable on ipc.e of the api executor, and that runnable
 * fills the consumer later.
 */
package unnamed;

import android.util.Log;

import java.util.List;

public final class GetPeopleCallback implements inh {
    final GetPeopleApi component;
    final ResultConsumer consumer;
    final List knownIds;

    @Override
    public final void a(Throwable th) {
        Log.e(GetPeopleApi.TAG, "Failed to get AccountData", th);
        EventBuilder newEventBuilder = EventLogging.newEventBuilder(this.component.stopwatch, LogContext.DEFAULT);
        newEventBuilder.setActionCode(28);
        newEventBuilder.setSourceCode(9);
        newEventBuilder.setError(th);
        newEventBuilder.log();
        ResultConsumer resultConsumer = this.consumer;
        GetPeopleResponseBuilder builder = GetPeopleResponse.newBuilder();
        builder.status = 3;
        resultConsumer.accept(builder.build());
    }

    @Override
    public final void b(Object obj) {
        AccountKey accountKey = (AccountKey) obj;
        ipc.e(this.component.executor).submit(new GetPeopleRunnable(this, this.consumer, this.knownIds, accountKey));
    }

    public GetPeopleCallback(GetPeopleApi getPeopleApi, ResultConsumer resultConsumer, List list) {
        this.component = getPeopleApi;
        this.consumer = resultConsumer;
        this.knownIds = list;
    }
}
