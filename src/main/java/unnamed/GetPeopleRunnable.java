/*
 * Blocking form of the getPeople flow for one account, submitted by GetPeopleCallback. It builds
 * the same request as GetPeopleCallable, waits on unwrapResponse, and turns the reply plus its
 * CallMetadata into a PayloadMap through LicenseProtoMapper.buildEntryBundle. Events are logged
 * under code 10 on success and on ResultException alike, and then the consumer receives a
 * GetPeopleResponse.
 */
package unnamed;

import java.util.List;

final class GetPeopleRunnable implements Runnable {
    private final GetPeopleCallback callback;
    private final ResultConsumer consumer;
    private final List ids;
    private final AccountKey accountKey;

    @Override
    public final void run() {
        GetPeopleCallback getPeopleCallback = this.callback;
        ResultConsumer resultConsumer = this.consumer;
        List list = this.ids;
        AccountKey accountKey = this.accountKey;
        GetPeopleApi getPeopleApi = getPeopleCallback.component;
        // Read before the request so the network event carries this reading; it is replaced by
        // null if the call throws.
        Duration elapsed = getPeopleApi.stopwatch.elapsed();
        PayloadMap payloadMap = null;
        int i;
        try {
            Channel channel = getPeopleApi.service.channel;
            jbp newBuilder = StringList.DEFAULT_INSTANCE.m();
            newBuilder.G(list);
            StringList stringList = (StringList) newBuilder.o();
            RequestContextBuilder builder = RequestContext.builder();
            builder.setPackageName(getPeopleApi.packageName);
            builder.clientId = getPeopleApi.clientId;
            builder.deadline = getPeopleApi.service.deadline;
            builder.setAccountKey(accountKey);
            RequestContext requestContext = builder.build();
            ProfileRequest newRequest = ProfileServiceStub.newRequest(stringList, requestContext);
            CallMetadata callMetadata = new CallMetadata();
            payloadMap = LicenseProtoMapper.buildEntryBundle(ProfileServiceStub.unwrapResponse(((PeopleServiceStub) ((ProfileServiceStub) channel).withContext(requestContext).f(CallMetadata.METADATA_KEY, callMetadata)).getPeople(newRequest)), callMetadata);
            i = getPeopleApi.resultCodeOf(payloadMap);
        } catch (ResultException e) {
            i = e.code();
            elapsed = null;
        }
        // Logging comes before the response is built, so failures are logged too, with payloadMap
        // possibly null.
        EventLogging.logTimeEvent(getPeopleApi.stopwatch, 10, GetPeopleApi.payloadSize(payloadMap), LogContext.DEFAULT);
        EventLogging.logNetworkEvent(getPeopleApi.stopwatch, 10, MetricCodeMapper.toCanonicalCode(i), GetPeopleApi.payloadBytes(payloadMap), elapsed, LogContext.DEFAULT);
        GetPeopleResponse response;
        if (payloadMap != null) {
            response = getPeopleApi.toResponse(payloadMap);
        } else {
            // Failure path: build throws IllegalStateException if the exception code is 0, since
            // zero means status unset.
            GetPeopleResponseBuilder newBuilder2 = GetPeopleResponse.newBuilder();
            newBuilder2.status = i;
            response = newBuilder2.build();
        }
        resultConsumer.accept(response);
    }

    public GetPeopleRunnable(GetPeopleCallback getPeopleCallback, ResultConsumer resultConsumer, List list, AccountKey accountKey) {
        this.callback = getPeopleCallback;
        this.consumer = resultConsumer;
        this.ids = list;
        this.accountKey = accountKey;
    }
}
