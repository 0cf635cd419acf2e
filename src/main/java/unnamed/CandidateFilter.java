/*
 * Accepts a ResultItem when its descriptor type is one of the config's field types. Unless
 * keepExcluded is set, the item's key must also be absent from excludedKeys.
 */
package unnamed;

import java.util.Set;

final class CandidateFilter implements hvn
{
    private final ParcelableRef config;
    private final boolean keepExcluded;
    private final Set excludedKeys;
    
    @Override
    public final boolean a(final Object o) {
        final ParcelableRef config = this.config;
        final boolean keepExcluded = this.keepExcluded;
        final Set excludedKeys = this.excludedKeys;
        final ResultItem resultItem = (ResultItem)o;
        final boolean matchesType = config.fieldTypes.contains(resultItem.descriptor.type);
        if (!keepExcluded) {
            // The non-short-circuit & means excludedKeys.contains runs even when the type check
            // has already failed. Only the boolean result differs between the two branches.
            return matchesType & !excludedKeys.contains(resultItem.key);
        }
        return matchesType;
    }
    
    public CandidateFilter(final ParcelableRef config, final boolean keepExcluded, final Set excludedKeys) {
        this.config = config;
        this.keepExcluded = keepExcluded;
        this.excludedKeys = excludedKeys;
    }
}
