/*
 * Blocking listPeople flow for one account, submitted by ListPeopleByKnownIdCallback once it
 * receives an AccountKey. It builds the same IdList and RequestContext as
 * ListPeopleByKnownIdCallable, waits on unwrapResponse, and turns the reply plus its CallMetadata
 * into a ResultMap through LicenseProtoMapper.buildLibraryIndex. Time and network events go out
 * under code 8 on success and on ResultException alike, and then the consumer gets one
 * ListPeopleByKnownIdResponse.
 */
package unnamed;

import java.util.List;

final class ListPeopleByKnownIdRunnable implements Runnable {
    private final ListPeopleByKnownIdCallback callback;
    private final ResultConsumer consumer;
    private final List ids;
    private final KeyType field;
    private final AccountKey accountKey;

    @Override
    public final void run() {
        ListPeopleByKnownIdCallback listPeopleByKnownIdCallback = this.callback;
        ResultConsumer resultConsumer = this.consumer;
        List list = this.ids;
        KeyType personField = this.field;
        AccountKey accountKey = this.accountKey;
        ListPeopleByKnownIdApi listPeopleByKnownIdApi = listPeopleByKnownIdCallback.component;
        // The stopwatch is read before the request and passed to the network event; it is replaced
        // by null when a ResultException occurs.
        Duration elapsed = listPeopleByKnownIdApi.stopwatch.elapsed();
        ResultMap resultMap = null;
        int i;
        try {
            Channel channel = listPeopleByKnownIdApi.service.channel;
            jbp newBuilder2 = IdList.DEFAULT_INSTANCE.m();
            int fieldCode = BitmapUtils.toFieldCode(personField);
            // Clears c through i() before b is written, the same order the callable uses.
            if (newBuilder2.c) {
                newBuilder2.i();
                newBuilder2.c = false;
            }
            ((IdList) newBuilder2.b).count = EnumMapper.mapCount(fieldCode);
            newBuilder2.H(list);
            IdList idList = (IdList) newBuilder2.o();
            RequestContextBuilder builder = RequestContext.builder();
            builder.setPackageName(listPeopleByKnownIdApi.packageName);
            builder.clientId = listPeopleByKnownIdApi.clientId;
            builder.deadline = listPeopleByKnownIdApi.service.deadline;
            builder.setAccountKey(accountKey);
            RequestContext requestContext = builder.build();
            PersonBundle newPersonRequest = ProfileServiceStub.newPersonRequest(idList, requestContext);
            CallMetadata callMetadata = new CallMetadata();
            resultMap = LicenseProtoMapper.buildLibraryIndex(ProfileServiceStub.unwrapResponse(((PeopleServiceStub) ((ProfileServiceStub) channel).withContext(requestContext).f(CallMetadata.METADATA_KEY, callMetadata)).listPeople(newPersonRequest)), callMetadata);
            // On success the status code comes from the api's resultCodeOf applied to the
            // ResultMap.
            i = listPeopleByKnownIdApi.resultCodeOf(resultMap);
        } catch (ResultException e) {
            // Other exception types are not caught here, so they leave run without logging or
            // calling the consumer.
            i = e.code();
            elapsed = null;
        }
        EventLogging.logTimeEvent(listPeopleByKnownIdApi.stopwatch, 8, ListPeopleByKnownIdApi.payloadSize(resultMap), LogContext.DEFAULT);
        EventLogging.logNetworkEvent(listPeopleByKnownIdApi.stopwatch, 8, MetricCodeMapper.toCanonicalCode(i), ListPeopleByKnownIdApi.payloadBytes(resultMap), elapsed, LogContext.DEFAULT);
        ListPeopleByKnownIdResponse response;
        // Without a ResultMap only the exception code is available, and build throws
        // IllegalStateException when that code is 0.
        if (resultMap != null) {
            response = listPeopleByKnownIdApi.toResponse(resultMap);
        } else {
            ListPeopleByKnownIdResponseBuilder newBuilder3 = ListPeopleByKnownIdResponse.newBuilder();
            newBuilder3.status = i;
            response = newBuilder3.build();
        }
        resultConsumer.accept(response);
    }

    public ListPeopleByKnownIdRunnable(ListPeopleByKnownIdCallback listPeopleByKnownIdCallback, ResultConsumer resultConsumer, List list, KeyType personField, AccountKey accountKey) {
        this.callback = listPeopleByKnownIdCallback;
        this.consumer = resultConsumer;
        this.ids = list;
        this.field = personField;
        this.accountKey = accountKey;
    }
}
