/*
 * Source of SessionState2 lists fetched by ids, by keys, in full or first only, each with
 * QueryParams, plus getContextType.
 */
package unnamed;

public interface SearchSource<T extends QueryParams> {
    inv<hzi<SessionState2>> fetchByIds(hzi<String> ids, QueryParams params);

    inv<hzi<SessionState2>> fetchByKeys(hzi<String> keys, QueryParams params);

    inv<hzi<SessionState2>> fetchAll(QueryParams params);

    inv<hzi<SessionState2>> fetchFirst(QueryParams params);

    Class<? extends QueryParams> getContextType();
}
