package unnamed;

import java.util.Set;

/** Keeps the notification targets whose key is not one of the excluded keys. */
final class TargetKeyFilter implements Predicate<ParcelableNote> {
    private final Set<?> excludedKeys;

    TargetKeyFilter(Set<?> excludedKeys, byte[] unused) {
        this.excludedKeys = excludedKeys;
    }

    @Override
    public boolean test(ParcelableNote target) {
        return !excludedKeys.contains(target.key().toString());
    }
}
