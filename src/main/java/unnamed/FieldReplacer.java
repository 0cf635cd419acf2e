package unnamed;

import java.util.Map;

/**
 * Merges a field with the same-keyed field of another copy of the person (from replacements, by
 * key): the copy with the strictly higher score is kept and takes in the other's containers; on a
 * tie the field itself is kept. A field with no same-keyed replacement comes back unchanged.
 */
final class FieldReplacer implements Function<ResultItem, ResultItem> {
    private final Map<String, ResultItem> replacements;

    FieldReplacer(Map<String, ResultItem> replacements) {
        this.replacements = replacements;
    }

    @Override
    public final ResultItem apply(ResultItem field) {
        ResultItem replacement = replacements.get(field.key);
        if (replacement == null || replacement == field) {
            return field;
        }
        if (replacement.containers.score > field.containers.score) {
            replacement.containers.mergeFrom(field.containers);
            return replacement;
        }
        field.containers.mergeFrom(replacement.containers);
        return field;
    }
}
