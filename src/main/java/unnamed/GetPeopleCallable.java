/*
 * Request assembly for a single account's people lookup: the stored ids become a StringList, and
 * the RequestContext takes package name, client id and service deadline from the api plus the
 * account key. That context is applied to the channel stub before getPeople is sent, so each call
 * carries its own account.
 */
package unnamed;

import java.util.List;

/**
 * Builds and sends the GetPeople call for one account, then maps the returned future through
 * ResponseConvertFunction.
 */
final class GetPeopleCallable implements imc {
    private final GetPeopleApi api;
    private final List ids;
    private final AccountKey accountKey;

    @Override
    public final inv a() {
        GetPeopleApi getPeopleApi = this.api;
        List list = this.ids;
        AccountKey accountKey = this.accountKey;
        // The channel is cast to ProfileServiceStub and then the stub to PeopleServiceStub below,
        // so it must be both kinds or the casts fail.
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
        // The same CallMetadata instance goes onto the stub under METADATA_KEY and into
        // ResponseConvertFunction.
        CallMetadata callMetadata = new CallMetadata();
        return ilu.h(ProfileServiceStub.unwrapFuture(((PeopleServiceStub) ((ProfileServiceStub) channel).withContext(requestContext).f(CallMetadata.METADATA_KEY, callMetadata)).getPeople(newRequest)), new ResponseConvertFunction(callMetadata), imt.INSTANCE);
    }

    public GetPeopleCallable(GetPeopleApi getPeopleApi, List list, AccountKey accountKey) {
        this.api = getPeopleApi;
        this.ids = list;
        this.accountKey = accountKey;
    }
}
