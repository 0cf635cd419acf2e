/*
 * Decides per AccountKey whether to call listPeopleApi.listPeople with the stored query,
 * ParcelableRef and LogContext. FeatureFlags.isEnabled is read on every call, so the gate can
 * change between accounts. When the flag is off, every account goes straight to listPeople.
 */
package unnamed;

final class ListPeopleGatedFunction implements imd {
    private final ListPeopleApi api;
    private final String query;
    private final ParcelableRef ref;
    private final LogContext logContext;

    @Override
    public final inv a(Object obj) {
        inv listPeople;
        ListPeopleApi listPeopleApi = this.api;
        String str = this.query;
        ParcelableRef parcelableRef = this.ref;
        LogContext logContext = this.logContext;
        AccountKey accountKey = (AccountKey) obj;
        // With the flag on, only logged-in accounts are queried; others get status 18.
        if (FeatureFlags.isEnabled()) {
            if (accountKey.status == AccountStatus.SUCCESS_LOGGED_IN) {
                listPeople = listPeopleApi.listPeople(str, parcelableRef, accountKey, logContext);
            } else {
                // No request is made for this account; the status-18 response is built locally and
                // returned through ipc.h so both branches yield an inv.
                ListPeopleResponseBuilder builder = ListPeopleResponse.newBuilder();
                builder.status = 18;
                listPeople = ipc.h(builder.build());
            }
        } else {
            listPeople = listPeopleApi.listPeople(str, parcelableRef, accountKey, logContext);
        }
        return listPeople;
    }

    public ListPeopleGatedFunction(ListPeopleApi listPeopleApi, String str, ParcelableRef parcelableRef, LogContext logContext) {
        this.api = listPeopleApi;
        this.query = str;
        this.ref = parcelableRef;
        this.logContext = logContext;
    }
}
