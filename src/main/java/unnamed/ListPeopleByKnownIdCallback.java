/*
 * Handles the two outcomes of a step that yields an AccountKey for a listPeople lookup by known
 * ids. A Throwable is logged with action code 28 and source code 9 and answered with a status 3
 * ListPeopleByKnownIdResponse; an AccountKey starts a ListPeopleByKnownIdRunnable on the api
 * executor, carrying the consumer, ids and key type.
 */
package unnamed;

import android.util.Log;

import java.util.List;

public final class ListPeopleByKnownIdCallback implements inh {
    final ListPeopleByKnownIdApi component;
    final ResultConsumer consumer;
    final List knownIds;
    /**
     * The KeyType later decides the IdList count; it is passed on unchanged.
     */
    final KeyType options;

    @Override
    public final void a(Throwable th) {
        Log.e(ListPeopleByKnownIdApi.TAG, "Failed to get AccountData", th);
        EventBuilder newEventBuilder = EventLogging.newEventBuilder(this.component.stopwatch, LogContext.DEFAULT);
        newEventBuilder.setActionCode(28);
        newEventBuilder.setSourceCode(9);
        newEventBuilder.setError(th);
        newEventBuilder.log();
        ResultConsumer resultConsumer = this.consumer;
        ListPeopleByKnownIdResponseBuilder builder = ListPeopleByKnownIdResponse.newBuilder();
        builder.status = 3;
        resultConsumer.accept(builder.build());
    }

    @Override
    public final void b(Object obj) {
        AccountKey accountKey = (AccountKey) obj;
        ipc.e(this.component.executor).submit(new ListPeopleByKnownIdRunnable(this, this.consumer, this.knownIds, this.options, accountKey));
    }

    public ListPeopleByKnownIdCallback(ListPeopleByKnownIdApi listPeopleByKnownIdApi, ResultConsumer resultConsumer, List list, KeyType personField) {
        this.component = listPeopleByKnownIdApi;
        this.consumer = resultConsumer;
        this.knownIds = list;
        this.options = personField;
    }
}
