/*
 * Handles each LookupResult delivered to a LookupSession. Unless the session's tracker is blocked
 * and deliverWhileBlocked is off, it drops candidates already matched by delivered results and
 * folds duplicate candidates into one another. It then scores, filters, sets affinity by grouping,
 * sorts and trims the survivors to the session's remaining capacity. Next it numbers them from
 * nextIndex and appends them to session.results. Finally it sends a RequestParams with the batch,
 * sequence number and start index to the session listener, then advances nextIndex.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ResultMerger implements ResultConsumer
{
    private final LookupSession state;

    @Override
    public final void accept(Object value)
    {
        final LookupSession session = this.state;
        final LookupResult lookupresult = (LookupResult)value;
        // When the tracker is blocked and the flag is off, the result is dropped entirely. The
        // listener is not called, and neither sequenceNumber nor nextIndex changes.
        if (SessionFlags.deliverWhileBlocked() || !session.tracker.isBlocked())
        {
            // Starting empty means a result with no candidates, or one that arrives when no room
            // is left, still reaches the listener with an empty list.
            List newList = hzi.c();
            List candidates = lookupresult.results;
            // For example, with maxResults 10 and 7 already delivered, remaining is 3. A value of
            // zero or less skips merging and ranking.
            final int remaining = session.config.maxResults() - session.results.size();
            if (!candidates.isEmpty() && remaining > 0)
            {
                final hwd stopwatch = session.queryContext.startStopwatch();
                final List<RankedResult> results = session.results;
                if (!candidates.isEmpty())
                {
                    // merged collects the candidates that survive. absorbed holds candidates
                    // already folded into an earlier target, so they are not emitted on their own.
                    final ArrayList merged = new ArrayList(candidates.size());
                    final HashSet absorbed = new HashSet();
                    final iei existingIndex = hyu.d();
                    final hyu candidateIndex = hyu.d();
                    // existingIndex is queried by entry key in the duplicate check below, and
                    // candidateIndex feeds RankedResult.lookup for the pairwise merge.
                    RankedResult.index(results, existingIndex);
                    RankedResult.index(candidates, candidateIndex);
                nextCandidate:
                    for (final RankedResult target : (List<RankedResult>)candidates)
                    {
                        if (!absorbed.contains(target))
                        {
                            // Existing results that share every key of this candidate; any match means it was already delivered
                            Set sharedKeys;
                            if (!existingIndex.y())
                            {
                                sharedKeys = null;
                                // Intersects the existing results listed under each field and
                                // target key, stopping early once the set is empty. For example,
                                // keys a and b with {R1,R2} under a and {R2} under b leave {R2},
                                // so the candidate is skipped. A candidate with no keys leaves
                                // sharedKeys null, which becomes the empty set, and so is kept.
                                final Iterator iterator =
                                        Iterables.concat(target.getFields(), target.getTargets()).iterator();
                                while (iterator.hasNext())
                                {
                                    final KeyedEntry entry = (KeyedEntry)iterator.next();
                                    if (sharedKeys == null)
                                    {
                                        sharedKeys = new HashSet(existingIndex.c_2(entry.getKey()));
                                    }
                                    else
                                    {
                                        sharedKeys.retainAll(existingIndex.c_2(entry.getKey()));
                                    }
                                    if (sharedKeys.isEmpty())
                                    {
                                        break;
                                    }
                                }
                                if (sharedKeys == null)
                                {
                                    sharedKeys = RegularAnnotationTypeSet.EMPTY;
                                }
                            }
                            else
                            {
                                sharedKeys = RegularAnnotationTypeSet.EMPTY;
                            }
                            if (sharedKeys.isEmpty())
                            {
                                // Only a candidate with no delivered match reaches this point. It
                                // is compared with each other candidate that the candidate index
                                // returns for it.
                                for (final RankedResult other : RankedResult.lookup(target, candidateIndex))
                                {
                                    if (other != target)
                                    {
                                        final int match = target.matchType(other);
                                        // matchType 3 or 4 folds the other candidate into this
                                        // one. A result of 2 discards this target without adding
                                        // it to merged. Any other value leaves this pair alone.
                                        if (match != 3 && match != 4)
                                        {
                                            if (match == 2)
                                            {
                                                continue nextCandidate;
                                            }
                                            continue;
                                        }
                                        else
                                        {
                                            hwi.k(target.kind == other.kind);
                                            final String label = target.label;
                                            // Takes the other label only when this target has no
                                            // non-empty label, so an existing label is never
                                            // overwritten.
                                            if (label == null || label.isEmpty())
                                            {
                                                final String otherLabel = other.label;
                                                if (otherLabel != null && !otherLabel.isEmpty())
                                                {
                                                    target.label = other.label;
                                                }
                                            }
                                            // The merged result keeps the higher containers score
                                            // and the larger affinity. Its origin is whichever of
                                            // the two pickPreferred selects using ORIGIN_ORDER.
                                            target.origin = RankedResult.pickPreferred(target.origin, other.origin, RankedResult.ORIGIN_ORDER, RankedResult.DEFAULT_ORIGIN);
                                            if (target.containers.score < other.containers.score)
                                            {
                                                target.containers = other.containers;
                                            }
                                            target.affinity = Math.max(target.affinity, other.affinity);
                                            // Maps each of the other candidate's field keys to its
                                            // ResultItem; a repeated key keeps the last item.
                                            // FieldReplacer later applies this map to the target's
                                            // fields.
                                            final Map itemsByKey = crw.i();
                                            final List otherItems = other.getFields();
                                            final int size = otherItems.size();
                                            for (int j = 0; j < size; ++j)
                                            {
                                                final ResultItem resultItem = (ResultItem)otherItems.get(j);
                                                itemsByKey.put(resultItem.key, resultItem);
                                            }
                                            // All list changes happen under the target's lock.
                                            // Each cached view is set to null right after the list
                                            // it mirrors has changed.
                                            synchronized (target.lock)
                                            {
                                                final ImmutableList2<ParcelableItem> currentItems = target.parcelableItems;
                                                final hzd builder = hzi.y();
                                                builder.i(currentItems);
                                                builder.i(other.getParcelableItems());
                                                target.parcelableItems = builder.f();
                                                target.provenance = RankedResult.pickPreferred(target.getProvenance(), other.getProvenance(), RankedResult.PROVENANCE_ORDER, RankedResult.DEFAULT_PROVENANCE);
                                                target.cachedParcelables = null;
                                                ImmutableList2 entries = target.targets;
                                                final ImmutableList2 otherEntries = other.getTargets();
                                                // If the target has no entries it takes the other's.
                                                // If both have entries, they are merged by key in
                                                // first-seen order: on a shared key the
                                                // higher-scored entry stays and absorbs the other's
                                                // score, and a tie keeps the existing entry. For
                                                // example, [a 0.5, b] with [a 0.8, c] gives [a 0.8
                                                // with 0.5 merged in, b, c].
                                                if (entries.isEmpty())
                                                {
                                                    entries = otherEntries;
                                                }
                                                else if (!otherEntries.isEmpty())
                                                {
                                                    final HashMap<String, KeyedEntry> byKey = new HashMap<String, KeyedEntry>();
                                                    final ArrayList<String> keyOrder = new ArrayList<String>();
                                                    final Iterator entryIterator = Iterables.concat(entries, otherEntries).iterator();
                                                    while (entryIterator.hasNext())
                                                    {
                                                        final KeyedEntry entry = (KeyedEntry)entryIterator.next();
                                                        final String key = entry.getKey();
                                                        final KeyedEntry existing;
                                                        if ((existing = byKey.get(key)) == null)
                                                        {
                                                            byKey.put(key, entry);
                                                        }
                                                        else if (((ScoredEntry)entry).getScore().score > ((ScoredEntry)existing).getScore().score)
                                                        {
                                                            ((ScoredEntry)entry).getScore().mergeFrom(((ScoredEntry)existing).getScore());
                                                            byKey.put(key, entry);
                                                        }
                                                        else
                                                        {
                                                            ((ScoredEntry)existing).getScore().mergeFrom(((ScoredEntry)entry).getScore());
                                                        }
                                                        // A key is recorded only on its first appearance, so
                                                        // a replacing entry takes the slot of the entry it
                                                        // replaced.
                                                        if (existing == null)
                                                        {
                                                            keyOrder.add(key);
                                                        }
                                                    }
                                                    final hzd entryBuilder = hzi.y();
                                                    final int keyCount = keyOrder.size();
                                                    for (int k = 0; k < keyCount; ++k)
                                                    {
                                                        entryBuilder.g(byKey.get(keyOrder.get(k)));
                                                    }
                                                    entries = entryBuilder.f();
                                                }
                                                target.targets = entries;
                                                target.fields = hzi.q(crw.B(target.fields, new FieldReplacer(itemsByKey)));
                                                target.cachedFields = null;
                                                target.extras.addAll(other.getExtras());
                                                target.cachedExtras = null;
                                            }
                                            // For kind 3 results with no linked ids, all three
                                            // linked values are copied together from the other
                                            // candidate, so they stay consistent with one another.
                                            if (target.kind == 3 && target.linkedIds.isEmpty())
                                            {
                                                target.linkedAccount = other.linkedAccount;
                                                target.linkedType = other.linkedType;
                                                target.linkedIds = other.linkedIds;
                                            }
                                            // Marking the other candidate absorbed makes the outer
                                            // loop skip it when it comes round, so it is not
                                            // emitted twice.
                                            absorbed.add(other);
                                        }
                                    }
                                }
                                merged.add(target);
                            }
                        }
                    }
                    candidates = merged;
                }
                // Event 5 records the time spent deduplicating and merging.
                EventLogging.logDurationEvent(session.queryContext, 5, stopwatch, session.options);
                final Iterator<RankedResult> mergedIterator = candidates.iterator();
                while (mergedIterator.hasNext())
                {
                    BaseResultProcessor.mergeDuplicateFields(mergedIterator.next());
                }
                final ResultRanker formatter = session.formatter;
                final ConfigParcelable account = session.account;
                final Scorer scorer;
                // The scoring weights depend on whether the normalized query is empty, matching
                // the empty-query choice made in LookupSession.
                if (session.normalizedQuery.isEmpty())
                {
                    scorer = ResultRanker.createScorer(formatter.config.scoringParams.emptyQueryWeights);
                }
                else
                {
                    scorer = ResultRanker.createScorer(formatter.config.scoringParams.queryWeights);
                }
                // Each candidate is mapped through ScoreFunction with the account, and the mapped
                // results are filtered by RESULT_FILTER before hzi.p builds the ranked list.
                final List ranked = hzi.p(Formatter2.filter(crw.B(candidates, new ScoreFunction(scorer, account)), ResultRanker.RESULT_FILTER));
                final hwd rankingStopwatch = session.queryContext.startStopwatch();
                final int grouping = session.params.grouping;
                newList = new ArrayList(ranked.size());
                final Iterator<RankedResult> rankedIterator = ranked.iterator();
                while (rankedIterator.hasNext())
                {
                    final RankedResult rankedResult = rankedIterator.next();
                    final RankedResultBuilder resultBuilder = RankedResultBuilder.newBuilder();
                    resultBuilder.copyFrom(rankedResult);
                    double affinity;
                    // Grouping 2 uses the container score of the single field, or else that of the
                    // single target. Any other shape throws, as does any grouping other than 2 or
                    // 3. For example, a result with one field scored 0.7 gets affinity 0.7.
                    // Grouping 3 keeps the result's merged affinity.
                    if (grouping == 2)
                    {
                        if (rankedResult.getFields().size() == 1)
                        {
                            affinity = ((ResultItem)rankedResult.getFields().get(0)).containers.score;
                        }
                        else
                        {
                            if (rankedResult.getTargets().size() != 1)
                            {
                                throw new AssertionError((Object)"Result was not flattened. Unable to determine correct affinity.");
                            }
                            affinity = ((ParcelableNote)rankedResult.getTargets().get(0)).containers.score;
                        }
                    }
                    else
                    {
                        if (grouping != 3)
                        {
                            throw new AssertionError((Object)"Unknown result grouping.");
                        }
                        affinity = rankedResult.affinity;
                    }
                    resultBuilder.affinity = affinity;
                    newList.add(resultBuilder.build());
                }
                // Sorting happens after affinity is set on the built copies, so the comparator
                // sees final values.
                Collections.sort(newList, QueryFlags.useAlternateOrder() ? ResultComparators.ALTERNATE_ORDER : ResultComparators.DEFAULT_ORDER);
                // With remaining 3 and five ranked results, only the first three sorted results
                // are kept.
                if (remaining < newList.size())
                {
                    newList = newList.subList(0, remaining);
                }
                EventLogging.logDurationEvent(session.queryContext, 4, rankingStopwatch, session.options);
                // Positions run on from session.nextIndex. With nextIndex 7 and three results they
                // are 7, 8 and 9. Each is written under the result's lock.
                int position = session.nextIndex;
                final Iterator<RankedResult> deliveredIterator = newList.iterator();
                while (deliveredIterator.hasNext())
                {
                    final RankedResult delivered = deliveredIterator.next();
                    final int nextPosition = position + 1;
                    synchronized (delivered.lock)
                    {
                        delivered.position = position;
                    }
                    session.results.add(delivered);
                    position = nextPosition;
                }
            }
            final LookupError error = lookupresult.error;
            Integer errorCode;
            if (error != null)
            {
                // The code is copied only when an error is present; otherwise errorCode stays
                // null.
                errorCode = error.code;
            }
            else
            {
                errorCode = null;
            }
            final ResultConsumer<RequestParams> listener = session.listener;
            final RequestParamsBuilder paramsBuilder = RequestParams.newBuilder();
            paramsBuilder.setResults(newList);
            paramsBuilder.resultSource = lookupresult.source;
            paramsBuilder.setComplete(lookupresult.complete);
            // The post-increment sends the current number and moves the session on by one.
            paramsBuilder.setSequenceNumber(session.sequenceNumber ++);
            // This is the start position of the batch, because nextIndex advances only after the
            // listener returns.
            paramsBuilder.setNextIndex(session.nextIndex);
            paramsBuilder.setSession(session);
            paramsBuilder.latency = lookupresult.latency;
            paramsBuilder.setCacheStatus(lookupresult.cacheStatus);
            paramsBuilder.setCallbackType(lookupresult.callbackType);
            paramsBuilder.errorCode = errorCode;
            paramsBuilder.setMetadata(lookupresult.metadata);
            listener.accept(paramsBuilder.build());
            // For example, nextIndex moves from 7 to 10 after a batch of three; an empty batch
            // leaves it unchanged.
            session.nextIndex += newList.size();
        }
    }

    public ResultMerger(LookupSession state)
    {
        this.state = state;
    }
}
