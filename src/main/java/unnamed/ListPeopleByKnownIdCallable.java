/*
 * Asynchronous listPeople request for one account, used by ListPeopleByKnownIdFunction. The IdList
 * count comes from two lookups: BitmapUtils.toFieldCode turns the KeyType into an int and
 * EnumMapper.mapCount turns that int into the count. The RequestContext is filled exactly as for
 * getPeople, and one CallMetadata instance goes both onto the stub and into the conversion
 * function.
 */
package unnamed;

import java.util.List;

/**
 * Builds an IdList from the ids plus a count derived from the key type, then sends listPeople
 * for one account.
 */
final class ListPeopleByKnownIdCallable implements imc {
    private final ListPeopleByKnownIdApi api;
    private final KeyType field;
    private final List ids;
    private final AccountKey accountKey;

    @Override
    public final inv a() {
        ListPeopleByKnownIdApi listPeopleByKnownIdApi = this.api;
        KeyType personField = this.field;
        List list = this.ids;
        AccountKey accountKey = this.accountKey;
        Channel channel = listPeopleByKnownIdApi.service.channel;
        jbp newBuilder = IdList.DEFAULT_INSTANCE.m();
        int fieldCode = BitmapUtils.toFieldCode(personField);
        // The flag c is cleared through i() before b is written directly; the runnable repeats
        // this order before its own count write.
        if (newBuilder.c) {
            newBuilder.i();
            newBuilder.c = false;
        }
        ((IdList) newBuilder.b).count = EnumMapper.mapCount(fieldCode);
        // The ids are added after the count is set and before o() produces the IdList.
        newBuilder.H(list);
        IdList idList = (IdList) newBuilder.o();
        RequestContextBuilder builder = RequestContext.builder();
        builder.setPackageName(listPeopleByKnownIdApi.packageName);
        builder.clientId = listPeopleByKnownIdApi.clientId;
        builder.deadline = listPeopleByKnownIdApi.service.deadline;
        builder.setAccountKey(accountKey);
        RequestContext requestContext = builder.build();
        PersonBundle newPersonRequest = ProfileServiceStub.newPersonRequest(idList, requestContext);
        CallMetadata callMetadata = new CallMetadata();
        // The (char[]) null cast selects the two-argument ResponseConvertFunction constructor;
        // GetPeopleCallable uses the one-argument form.
        return ilu.h(ProfileServiceStub.unwrapFuture(((PeopleServiceStub) ((ProfileServiceStub) channel).withContext(requestContext).f(CallMetadata.METADATA_KEY, callMetadata)).listPeople(newPersonRequest)), new ResponseConvertFunction(callMetadata, (char[]) null), imt.INSTANCE);
    }

    public ListPeopleByKnownIdCallable(ListPeopleByKnownIdApi listPeopleByKnownIdApi, KeyType personField, List list, AccountKey accountKey) {
        this.api = listPeopleByKnownIdApi;
        this.field = personField;
        this.ids = list;
        this.accountKey = accountKey;
    }
}
