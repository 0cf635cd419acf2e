package unnamed;

import java.util.Comparator;

/** Orders for a lookup session's ranked results, best first. */
final class ResultComparators {
    /** By affinity, highest first; ties by label, alphabetically, unlabelled last. */
    static final Comparator<RankedResult> DEFAULT_ORDER = (first, second) -> {
        int order = Double.compare(second.affinity, first.affinity);
        return order != 0 ? order : compareLabels(first.label, second.label);
    };

    /** By the result's own (best field) score, highest first; ties by the default order. */
    static final Comparator<RankedResult> ALTERNATE_ORDER = (first, second) -> {
        int order = Double.compare(second.containers.score, first.containers.score);
        return order != 0 ? order : DEFAULT_ORDER.compare(first, second);
    };

    private static int compareLabels(String first, String second) {
        boolean firstEmpty = first == null || first.isEmpty();
        boolean secondEmpty = second == null || second.isEmpty();
        if (firstEmpty || secondEmpty) {
            return Boolean.compare(firstEmpty, secondEmpty);
        }
        return first.compareToIgnoreCase(second);
    }

    private ResultComparators() {
    }
}
