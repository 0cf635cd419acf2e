/*
 * Receives affinity entries: it builds them from a message for one contact, or stores the entries
 * gathered on scored candidates.
 */
package unnamed;

import java.util.List;

public interface AffinitySink {
    void addAffinities(List<AffinityEntry> affinityList, long contactId, ProtoMessage message);

    void replaceAffinities(
            WriteSession writeSession, List<ScoredCandidate> candidates, List<Long> contactIds);

    void addAffinitiesFor(
            ScoredCandidate candidate, ProtoMessage message);
}
