/*
 * Turns an AccountKey into an inv of GetPeopleResponse. A GetPeopleCallable is passed with the api
 * executor to ipc.m, a GetPeopleResponseCallback that logs events is attached to that same inv
 * through ipc.v, and the PayloadMap reply is mapped through toResponse, with ResultException.class
 * and ValueMapper.byte3DConverter passed to ilc.g.
 */
package unnamed;

import java.util.List;

public final class GetPeopleFunction implements imd {
    private final GetPeopleApi api;
    private final List ids;

    @Override
    public final inv a(Object obj) {
        GetPeopleApi getPeopleApi = this.api;
        List list = this.ids;
        AccountKey accountKey = (AccountKey) obj;
        inv submit = ipc.m(new GetPeopleCallable(getPeopleApi, list, accountKey), getPeopleApi.executor);
        GetPeopleResponseCallback getPeopleResponseCallback = new GetPeopleResponseCallback(getPeopleApi, getPeopleApi.stopwatch.elapsed());
        ipc.v(submit, getPeopleResponseCallback, getPeopleApi.executor);
        return ilc.g(ilu.h(submit, payload -> getPeopleApi.toResponse((PayloadMap) payload), getPeopleApi.executor), ResultException.class, ValueMapper.byte3DConverter, getPeopleApi.executor);
    }

    public GetPeopleFunction(GetPeopleApi getPeopleApi, List list) {
        this.api = getPeopleApi;
        this.ids = list;
    }
}
