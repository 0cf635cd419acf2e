package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * One person found by an autocomplete lookup: its fields (emails, phones, ...) and in-app
 * notification targets, the container matches of each, its kind (3 is a group), flags and field
 * names, and the affinity it ranks by. A lookup session's ResultMerger folds duplicates into one
 * result in place: those mutations of the lists happen under lock, and clear the matching cached
 * snapshot that the getters rebuild.
 */
public final class RankedResult {
    /**
     * Origins in order of preference when two results of one person are merged; the first listed
     * wins. An origin not listed loses to any listed one.
     */
    public static final List<ContainerType> ORIGIN_ORDER = ImmutableList2.of(ContainerType.PROFILE,
            ContainerType.DOMAIN_PROFILE, ContainerType.CONTACT, ContainerType.DOMAIN_CONTACT,
            ContainerType.DEVICE_CONTACT, ContainerType.GOOGLE_GROUP, ContainerType.ACCOUNT,
            ContainerType.EXTERNAL_ACCOUNT, ContainerType.CIRCLE, ContainerType.PLACE,
            ContainerType.AFFINITY);
    public static final ContainerType DEFAULT_ORIGIN = ContainerType.UNKNOWN_CONTAINER;
    /**
     * Lookup sources (LookupResult.source: 5 fetch, 3 cache, 2 device) in order of preference: a
     * fresh server answer beats the cache, which beats the device.
     */
    public static final List<Integer> PROVENANCE_ORDER = ImmutableList2.of(5, 3, 2);
    public static final Integer DEFAULT_PROVENANCE = 0;

    public final int kind;
    public final int flags;
    public final List<String> fieldNames;
    ImmutableList2<ResultItem> fields;
    ImmutableList2<ParcelableNote> targets;
    /** The query's matches among the containers of the fields. */
    public final List<ContainerEntry> queryContext;
    private final List<ContainerEntry> targetMatches;
    public double affinity;
    /** The display label (a group's name); null or empty when it has none. */
    public String label;
    /** The container the person was found in. */
    public ContainerType origin;
    /** The person's own score and the containers it was found in. */
    public ContainerLookup containers;
    /** Where the person's data is kept. */
    ImmutableList2<ParcelableItem> parcelableItems;
    /** The lookup source (see PROVENANCE_ORDER) the result came from. */
    Integer provenance;
    /** Extra keys the result is known by, gathered from the results merged into it. */
    final Set<String> extras;
    /** For a group (kind 3): the account, type and member ids of the group it stands for. */
    public String linkedAccount;
    public int linkedType;
    public List<String> linkedIds;
    /** The result's index among the results its session delivered; -1 until delivered. */
    public int position;
    /** Guards the lists, their snapshots and the position. */
    public final Object lock = new Object();
    ImmutableList2<ResultItem> cachedFields;
    ImmutableList2<ParcelableItem> cachedParcelables;
    ImmutableList2<String> cachedExtras;

    RankedResult(RankedResultBuilder builder) {
        this.kind = builder.kind;
        this.flags = builder.flags;
        this.fieldNames = builder.fieldNames;
        this.fields = builder.fields;
        this.targets = builder.targets;
        this.queryContext = builder.fieldMatches;
        this.targetMatches = builder.targetMatches;
        this.affinity = builder.affinity;
        this.label = builder.label;
        this.origin = builder.origin;
        this.containers = builder.containers;
        this.parcelableItems = builder.parcelableItems;
        this.provenance = builder.provenance;
        this.extras = new LinkedHashSet<>(builder.extras);
        this.linkedAccount = builder.linkedAccount;
        this.linkedType = builder.linkedType;
        this.linkedIds = builder.linkedIds;
        this.position = builder.position;
    }

    public final ImmutableList2<ResultItem> getFields() {
        synchronized (lock) {
            if (cachedFields == null) {
                cachedFields = ImmutableList2.copyOf(fields);
            }
            return cachedFields;
        }
    }

    public final ImmutableList2<ParcelableNote> getTargets() {
        synchronized (lock) {
            return targets;
        }
    }

    public final void setTargets(ImmutableList2<ParcelableNote> targets) {
        synchronized (lock) {
            this.targets = targets;
        }
    }

    public final List<ContainerEntry> getTargetMatches() {
        return targetMatches;
    }

    /** The places the person's data is kept, each once, in the order first added. */
    public final ImmutableList2<ParcelableItem> getParcelableItems() {
        synchronized (lock) {
            if (cachedParcelables == null) {
                cachedParcelables = ImmutableList2.copyOf(new LinkedHashSet<>(parcelableItems));
            }
            return cachedParcelables;
        }
    }

    public final Integer getProvenance() {
        synchronized (lock) {
            return provenance;
        }
    }

    /** A snapshot of the extra keys; the live set changes when results merge into this one. */
    public final ImmutableList2<String> getExtras() {
        synchronized (lock) {
            if (cachedExtras == null) {
                cachedExtras = ImmutableList2.copyOf(extras);
            }
            return cachedExtras;
        }
    }

    /** The keys of the result's fields and targets, which identify the person. */
    final Set<String> keys() {
        Set<String> keys = new HashSet<>();
        for (Object entry : Iterables.concat(getFields(), getTargets())) {
            keys.add(((KeyedEntry) entry).getKey());
        }
        return keys;
    }

    /**
     * How this result relates to other, by the keys of their fields and targets (see
     * ContactSessionUtils.compareSetRelation): 1 neither key set holds the other, 2 this one's keys
     * a strict subset of other's (this one is redundant), 3 the same keys, 4 other's keys a strict
     * subset of this one's (other can fold into this one). Results of different kinds are never
     * the same person, so they give 1.
     */
    public final int matchType(RankedResult other) {
        if (kind != other.kind) {
            return 1;
        }
        return ContactSessionUtils.compareSetRelation(keys(), other.keys());
    }

    /**
     * Of first and second, the one earlier in order; fallback when neither is listed. Example:
     * order [a, b] gives a for (b, a) and b for (c, b).
     */
    public static <T> T pickPreferred(T first, T second, List<T> order, T fallback) {
        int firstIndex = order.indexOf(first);
        int secondIndex = order.indexOf(second);
        if (firstIndex < 0 && secondIndex < 0) {
            return fallback;
        } else if (firstIndex < 0) {
            return second;
        } else if (secondIndex < 0) {
            return first;
        }
        return firstIndex <= secondIndex ? first : second;
    }

    /** Indexes each result under every key of its fields and targets. */
    public static void index(List<RankedResult> results, MultiMap<String, RankedResult> index) {
        for (RankedResult result : results) {
            for (String key : result.keys()) {
                index.put(key, result);
            }
        }
    }

    /**
     * The indexed results sharing at least one key with result, each once, in index order. The
     * index is taken raw so that callers holding a raw multimap still get typed results.
     */
    public static List<RankedResult> lookup(RankedResult result, MultiMap index) {
        Set<RankedResult> found = new LinkedHashSet<>();
        for (String key : result.keys()) {
            found.addAll((List<RankedResult>) index.get(key));
        }
        return new ArrayList<>(found);
    }
}
