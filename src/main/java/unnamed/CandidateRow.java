package unnamed;

/**
 * One row of a contact search: the contact (null when the row's contact columns are all null) and
 * its best-scoring token (likewise null when absent).
 */
final class CandidateRow {
    final AffinityEntry token;
    final ScoredCandidate candidate;

    CandidateRow(AffinityEntry token, ScoredCandidate candidate) {
        this.token = token;
        this.candidate = candidate;
    }
}
