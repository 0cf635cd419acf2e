/*
 * For each AccountKey it takes a stopwatch reading, passes a ListPeopleByKnownIdCallable with the
 * api executor to ipc.m, and attaches through ipc.v a ListPeopleByKnownIdResponseCallback that
 * logs with that reading.
 */
package unnamed;

import java.util.List;

/**
 * Works like GetPeopleFunction, but the request also carries a key type and the payload is a
 * ResultMap.
 */
public final class ListPeopleByKnownIdFunction implements imd {
    private final ListPeopleByKnownIdApi api;
    private final List ids;
    private final KeyType field;

    @Override
    public final inv a(Object obj) {
        ListPeopleByKnownIdApi listPeopleByKnownIdApi = this.api;
        List list = this.ids;
        KeyType personField = this.field;
        AccountKey accountKey = (AccountKey) obj;
        // Read before the callable is created, so the response callback gets the value from before
        // submission.
        Duration elapsed = listPeopleByKnownIdApi.stopwatch.elapsed();
        inv submit = ipc.m(new ListPeopleByKnownIdCallable(listPeopleByKnownIdApi, personField, list, accountKey), listPeopleByKnownIdApi.executor);
        ipc.v(submit, new ListPeopleByKnownIdResponseCallback(listPeopleByKnownIdApi, elapsed), listPeopleByKnownIdApi.executor);
        // ResultMap replies are mapped through toResponse; ResultException.class and
        // ValueMapper.char3DConverter go to ilc.g, where GetPeopleFunction passes byte3DConverter.
        return ilc.g(ilu.h(submit, result -> listPeopleByKnownIdApi.toResponse((ResultMap) result), listPeopleByKnownIdApi.executor), ResultException.class, ValueMapper.char3DConverter, listPeopleByKnownIdApi.executor);
    }

    public ListPeopleByKnownIdFunction(ListPeopleByKnownIdApi listPeopleByKnownIdApi, List list, KeyType personField) {
        this.api = listPeopleByKnownIdApi;
        this.ids = list;
        this.field = personField;
    }
}
