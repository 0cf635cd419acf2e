package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * The device contact entries of the cached people, by result key; mapper turns each stored entry
 * into the ContactEntry handed out.
 */
final class ContactIndex {
    static final ContactIndex EMPTY = new ContactIndex(Collections.emptyMap(), entry -> (ContactEntry) entry);

    final Map<String, AnnotationTypeSet<?>> entriesByKey;
    final Mapping<Object, ContactEntry> mapper;

    ContactIndex(Map<String, AnnotationTypeSet<?>> entriesByKey, Mapping<Object, ContactEntry> mapper) {
        this.entriesByKey = entriesByKey;
        this.mapper = mapper;
    }

    final boolean isEmpty() {
        return entriesByKey.isEmpty();
    }
}
