package unnamed;

import java.util.List;

/**
 * The Contacts and Tokens tables' search DAO. A search row pairs a contact with its best token
 * (CandidateRow); toCandidates turns the rows into the contacts, each carrying that token.
 */
public final class ContactDaoImpl implements ContactDao {
    public final AppDatabase db;

    public ContactDaoImpl(AppDatabase db) {
        this.db = db;
    }

    /**
     * The rows' contacts in row order. A row's token is added to its contact's observers; rows
     * without a contact are skipped.
     */
    static ImmutableList2<ScoredCandidate> toCandidates(List<CandidateRow> rows) {
        ImmutableList.Builder<ScoredCandidate> candidates = ImmutableList2.builder();
        for (CandidateRow row : rows) {
            if (row.candidate == null) {
                continue;
            }
            if (row.token != null) {
                row.candidate.observers.add(row.token);
            }
            candidates.add(row.candidate);
        }
        return ImmutableList2.copyOf(candidates.build());
    }

    /** toCandidates applied once the query's rows have been read. */
    static AsyncResult<ImmutableList2<ScoredCandidate>> toCandidatesAsync(ListenableFuture<List<CandidateRow>> rows) {
        return Futures.transform(rows, ContactDaoImpl::toCandidates, DirectExecutor.INSTANCE);
    }
}
