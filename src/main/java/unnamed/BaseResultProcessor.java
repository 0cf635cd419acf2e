/*
 * Turns pending lookup results into a list of ranked results that has been filtered and may be
 * enriched and split. buildResults converts each PendingResult into a RankedResult and hands the
 * list to filterResults. filterResults can append notification targets, then removes or rebuilds
 * each result against the account's field names and the configured features. In mode 2 it reorders
 * targets and splits every result into one result per field or target, and it then loads the list
 * through the ResultLoader and logs hit and miss counts. Every loop checks req.tracker for
 * cancellation, and cancellation or a runtime exception yields an empty list. Subclasses supply
 * process.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

public abstract class BaseResultProcessor {
    /**
     * Feature set and flags read by filterResults; it is also passed to ResultFieldIterator when
     * results are split.
     */
    public final ParcelableRef config;
    /**
     * Loader called once per filterResults run, and only when the request has a non-empty
     * normalized query.
     */
    protected final ResultLoader cache;
    /**
     * Event sink used for timings and counted events; cancellation is checked on req.tracker, a
     * separate RequestQueue.
     */
    protected final EventSink tracker;

    protected BaseResultProcessor(ParcelableRef config, ResultLoader cache, EventSink tracker) {
        this.config = config;
        this.cache = cache;
        this.tracker = tracker;
    }

    /**
     * Keeps only the pending results accepted by ContactFunctions.validResultFilter; buildResults
     * uses it only when duplicates are filtered and the mode is not 3.
     */
    protected static Iterable<PendingResult> filterValid(Iterable<PendingResult> input) {
        return Formatter2.filter(input, ContactFunctions.validResultFilter);
    }

    /**
     * Reorders a result's targets in place with InAppScoreComparator, using each field's container
     * score as the weight for its name; a result with zero or one target is returned unchanged.
     */
    public static void mergeDuplicateFields(RankedResult result) {
        List targets = result.getTargets();
        if (targets.size() <= 1) {
            return;
        }

        // Maps field name to container score; if two fields share a name, the later field's score
        // replaces the earlier one.
        Map weightMap = new HashMap();
        List targetList = result.getFields();
        int size = targetList.size();
        int i = 0;
        while (i < size) {
            ResultItem item = (ResultItem) targetList.get(i);
            weightMap.put(item.name, Double.valueOf(item.containers.score));
            i = i + 1;
        }

        InAppScoreComparator comparator = new InAppScoreComparator(weightMap);
        List sorted = comparator.sortedCopy(targets);
        result.setTargets(ImmutableList2.copyOf(sorted));
    }

    public abstract void process(LookupSession req);

    /**
     * Returns the highest score in scoreMap among the note's entry keys, starting from 0.0; keys
     * missing from the map are skipped and negative scores never replace 0.0. Example: keys a and
     * b with map {a: 0.4, b: 0.9} give 0.9, and keys with no map entry give 0.0.
     */
    static double maxScore(ParcelableNote note, Map<CharSequence, Double> scoreMap) {
        Double max = Double.valueOf(0.0);
        List entries = note.entries;
        int entrySize = entries.size();
        int i = 0;
        while (i < entrySize) {
            ParcelableEntry entry = (ParcelableEntry) entries.get(i);
            CharSequence key = entry.key();
            Double score = scoreMap.get(key);
            if (score != null) {
                int cmp = score.compareTo(max);
                if (cmp > 0) {
                    max = score;
                }
            }
            i = i + 1;
        }
        return max.doubleValue();
    }

    /**
     * In this class the body throws a NullPointerException; filterResults calls it only when
     * eagerload is true, and buildResults always passes false.
     */
    protected ImmutableList2<ParcelableNote> getNotificationTargets(ResultItem item) {
        throw null;
    }

    /**
     * With filterDuplicates false or mode 3, every pending result is converted with
     * toResult(false); otherwise only valid ones are kept and converted with toResult(true). The
     * list always goes on to filterResults without eager loading.
     */
    protected final ImmutableList2<RankedResult> buildResults(List<PendingResult> results, LookupSession req, CacheOptions cache, boolean allowEmpty, boolean filterDuplicates, int pickUp) {
        LinkedList<RankedResult> filtered = new LinkedList<>();
        int mode = cache.mode;

        if (!filterDuplicates || mode == 3) {
            Iterator<PendingResult> iter = results.iterator();
            while (iter.hasNext()) {
                PendingResult pending = iter.next();
                RankedResult result = pending.toResult(false);
                filtered.add(result);
            }
        } else {
            Iterable<PendingResult> validResults = filterValid(results);
            Iterator<PendingResult> iter = validResults.iterator();
            while (iter.hasNext()) {
                PendingResult pending = iter.next();
                RankedResult result = pending.toResult(true);
                filtered.add(result);
            }
        }

        return filterResults(filtered, req, cache, allowEmpty, false, pickUp);
    }

    /**
     * Mutates items in place, removing or replacing entries, and returns an immutable copy of the
     * final list. Empty input returns an empty list at once, with no loading or logging.
     */
    protected final ImmutableList2<RankedResult> filterResults(LinkedList<RankedResult> items, LookupSession req, CacheOptions cache, boolean allowEmpty, boolean eagerload, int pickUp) {
        if (items.isEmpty()) {
            return ImmutableList2.empty();
        }

        try {
            // With eagerload, each result's targets become its existing targets followed by
            // getNotificationTargets for each field in field order; a null return adds nothing.
            if (eagerload) {
                RequestQueue tracker = req.tracker;
                Iterator<RankedResult> iter = items.iterator();
                while (iter.hasNext()) {
                    if (tracker.isCancelled()) {
                        throw new CancellationException();
                    }

                    RankedResult result = iter.next();
                    ImmutableListBuilder builder = ImmutableList2.builder();
                    List existing = result.getTargets();
                    builder.addAll(existing);

                    List fields = result.getFields();
                    int count = fields.size();
                    int i = 0;
                    while (i < count) {
                        ResultItem field = (ResultItem) fields.get(i);
                        ImmutableList2<ParcelableNote> targets = getNotificationTargets(field);
                        if (targets != null) {
                            builder.addAll(targets);
                        }
                        i = i + 1;
                    }

                    ImmutableList2 combined = builder.build();
                    result.setTargets(combined);
                }
            }

            ParcelableRef config = this.config;
            ConfigParcelable source = req.account;

            ImmutableList2 mappings;
            // When account filtering is off the name set is empty, so no result is dropped for its
            // field names and TargetKeyFilter is never applied.
            if (!config.filterByAccountFields) {
                mappings = ImmutableList2.empty();
            } else {
                mappings = source.fields;
            }

            RequestQueue tracker = req.tracker;
            // Set of the account's field names, used both for dropping whole results and for
            // building the field and target filters.
            List ids = Iterables.transform(mappings, ResultFunctions.nameFunction);
            Set idSet = new HashSet<>(ids);

            ListIterator<RankedResult> iter2 = items.listIterator();
            while (iter2.hasNext()) {
                if (tracker.isCancelled()) {
                    throw new CancellationException();
                }

                RankedResult inner = iter2.next();
                int kind = inner.kind;
                boolean keep = true;

                // Results of kind 3 are removed unless the GROUP feature is enabled.
                if (kind == 3) {
                    boolean isGroup = config.features.contains(ResultFeature.GROUP);
                    if (!isGroup) {
                        keep = false;
                    }
                }

                // Stays null when the result is to be removed, which happens at the end of this
                // iteration.
                RankedResult swap = null;

                if (keep) {
                    // A result with any excluded field name is dropped
                    List fieldNames = inner.fieldNames;
                    int n = fieldNames.size();
                    int idx = 0;
                    boolean found = false;
                    // Stops at the first field name found in the set; a match leaves swap null, so
                    // the whole result is removed.
                    while (idx < n && !found) {
                        String name = (String) fieldNames.get(idx);
                        found = idSet.contains(name);
                        idx = idx + 1;
                    }

                    if (!found) {
                        ImmutableList2 fields = inner.getFields();
                        boolean emptySet = idSet.isEmpty();
                        CandidateFilter filter = new CandidateFilter(config, emptySet, idSet);
                        // Fields kept are those accepted by a CandidateFilter built from the
                        // config, whether the set is empty, and the set itself.
                        Iterable filteredFields = Formatter2.filter(fields, filter::a);

                        Iterable filteredTargets;
                        Iterable targets = inner.getTargets();
                        ResultFeature feature = ResultFeature.IN_APP_NOTIFICATION_TARGET;
                        // Targets are dropped entirely without the IN_APP_NOTIFICATION_TARGET
                        // feature; with it they are filtered by TargetKeyFilter only when the name
                        // set is non-empty.
                        boolean hasFeature = config.features.contains(feature);
                        if (!hasFeature) {
                            filteredTargets = ImmutableList2.empty();
                        } else {
                            boolean nonEmptySet = !idSet.isEmpty();
                            if (nonEmptySet) {
                                filteredTargets = Formatter2.filter(targets, new TargetKeyFilter(idSet, (byte[]) null));
                            } else {
                                filteredTargets = targets;
                            }
                        }

                        // The result is kept and rebuilt only when goodFields ends up false. For
                        // an accepted rule kind this happens when the filtered fields are
                        // non-empty, or when they are empty but the filtered targets are not; it
                        // stays true, so the result is removed, when both are empty. For any other
                        // kind it is false only for kind 3 with non-zero flags.
                        boolean goodFields = true;
                        int matchKind = inner.kind;
                        boolean isIndividual = ContactSessionUtils.isAcceptedRule(matchKind);
                        if (!isIndividual) {
                            int kind2 = inner.kind;
                            if (kind2 == 3) {
                                int flags = inner.flags;
                                if (flags != 0) {
                                    goodFields = false;
                                }
                            }
                        } else {
                            boolean noFields = Formatter2.isEmpty(filteredFields);
                            if (noFields) {
                                boolean noTargets = Formatter2.isEmpty(filteredTargets);
                                if (!noTargets) {
                                    goodFields = false;
                                }
                            } else {
                                goodFields = false;
                            }
                        }

                        if (!goodFields) {
                            boolean allowEmptyResult = config.allowEmpty;
                            List fields2 = inner.fieldNames;
                            boolean emptyNames = fields2.isEmpty();
                            // Even when goodFields is false, a result is removed if
                            // config.allowEmpty is set and it has no field names. Example:
                            // allowEmpty true with an empty fieldNames list removes the result.
                            if (!allowEmptyResult || !emptyNames) {
                                // Rebuild the result with the filtered lists
                                RankedResultBuilder builderOut = RankedResultBuilder.newBuilder();
                                builderOut.copyFrom(inner);
                                builderOut.fields = ImmutableList2.copyOf(filteredFields);
                                builderOut.targets = ImmutableList2.copyOf(filteredTargets);
                                RankedResult newInner = builderOut.build();
                                swap = newInner;
                            }
                        }
                    }
                }

                // Removal and replacement go through the list iterator, so items keeps the
                // surviving results in their original order.
                if (swap == null) {
                    iter2.remove();
                } else {
                    iter2.set(swap);
                }
            }

            LinkedList<RankedResult> targetListC = items;

            // Mode 2 first reorders each result's targets and then splits the results; targetListC
            // becomes the split list, while other modes keep items as it is.
            int mode = cache.mode;
            if (mode == 2) {
                RequestQueue tracker2 = req.tracker;
                Iterator<RankedResult> mergeIter = items.iterator();
                while (mergeIter.hasNext()) {
                    if (tracker2.isCancelled()) {
                        throw new CancellationException();
                    }
                    RankedResult mergeResult = mergeIter.next();
                    mergeDuplicateFields(mergeResult);
                }

                ParcelableRef config2 = this.config;
                ConfigParcelable source2 = req.account;
                RequestQueue tracker3 = req.tracker;
                // Yields one single-item result per in-app target and per field of each surviving
                // result.
                Iterator<RankedResult> splitIter = new ResultFieldIterator(config2, source2, items.iterator());
                LinkedList<RankedResult> splitResults = new LinkedList<>();
                while (splitIter.hasNext()) {
                    if (tracker3.isCancelled()) {
                        throw new CancellationException();
                    }
                    RankedResult split = (RankedResult) splitIter.next();
                    splitResults.add(split);
                }
                targetListC = splitResults;
            }

            // Loading runs only for a non-empty normalized query; allowEmpty is passed through to
            // the loader unchanged.
            if (!req.normalizedQuery.isEmpty()) {
                Duration startTime = this.tracker.now();

                ResultLoader loader = this.cache;
                loader.load(targetListC, req.tracker, req.normalizedQuery, allowEmpty);

                LogContext ctx = req.options;
                // Counts results accepted by ContactFunctions.keyFunction after loading as hits
                // and the rest as misses, logged as events 17 and 18. Example: 5 results with 3
                // accepted give hits 3 and misses 2.
                if (!allowEmpty) {
                    Iterator hitIter = Formatter2.filter(targetListC, ContactFunctions.keyFunction).iterator();
                    long hitCount = 0L;
                    while (hitIter.hasNext()) {
                        hitIter.next();
                        hitCount += 1L;
                    }

                    // Saturating conversion caps a count beyond int range instead of letting it
                    // wrap.
                    int hits = Numbers.toIntSaturated(hitCount);
                    int misses = targetListC.size() - hits;
                    EventLogging.logCountedEvent(this.tracker, 17, hits, ctx);
                    EventLogging.logCountedEvent(this.tracker, 18, misses, ctx);
                }

                // The duration event is logged only when pickUp is 1; FetchResultHandler passes 2.
                if (pickUp == 1) {
                    EventLogging.logDurationEvent(this.tracker, 3, startTime, ctx);
                }
            }

            return ImmutableList2.copyOf(targetListC);

        } catch (CancellationException e) {
            return ImmutableList2.empty();
        } catch (RuntimeException e) {
            System.err.println("Uncaught exception processing results");
            ErrorReporter.report(e);
            EventSink tracker5 = this.tracker;
            LogContext log = req.options;
            EventBuilder builder = EventLogging.newEventBuilder(tracker5, log);
            builder.setCode(21);
            builder.setType(7);
            builder.setException(e);
            builder.log();
            return ImmutableList2.empty();
        }
    }
}
