/*
 * Fills the slot of a shared UrlIntentActionBuilder that the looked-up EntryMessage belongs to,
 * and returns the built action.
 */
package unnamed;

final class LinkFromResourceMapper implements Function2 {
    private final UrlIntentActionBuilder builder;

    @Override
    public final Object apply(Object input) {
        UrlIntentActionBuilder urlIntentActionBuilder = this.builder;
        EntryMessage entryMessage = (EntryMessage) input;
        OptionalValue of = AccountModelTarget.of(entryMessage.name);
        // A non-nested entry becomes the file. A nested entry with an empty parentName becomes the
        // collection, and any other nested entry becomes the version. The builder is mutated in
        // place, so the caller's builder sees the change.
        if (!entryMessage.isNested) {
            urlIntentActionBuilder.file = of;
        } else if (entryMessage.parentName.isEmpty()) {
            urlIntentActionBuilder.collection = of;
            urlIntentActionBuilder.build();
        } else {
            urlIntentActionBuilder.version = of;
        }
        return urlIntentActionBuilder.build();
    }

    public LinkFromResourceMapper(UrlIntentActionBuilder builder) {
        this.builder = builder;
    }
}
