package unnamed;

import java.util.Map;

import javax.inject.Provider;

/** The query handlers bound by their type number. */
public final class QueryResult<H> {
    public final Map<Integer, Provider<H>> handlers;

    public QueryResult(Map<Integer, Provider<H>> handlers) {
        this.handlers = handlers;
    }
}
