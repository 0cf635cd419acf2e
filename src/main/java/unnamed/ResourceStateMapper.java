/*
 * Turns one entry of a downloaded page into a FileRecord. The record is tagged with the state's
 * collection name, the page's next token and the current time. A null entry throws, and the state
 * must already hold a collection.
 */
package unnamed;

import java.util.Objects;

final class ResourceStateMapper implements Mapper {
    private final ResourceState state;
    private final EntryListMessage response;

    @Override
    public final Object apply(Object input) {
        ResourceState resourceState = this.state;
        EntryListMessage entryListMessage = this.response;
        EntryMessage entry = (EntryMessage) input;
        return new FileRecord(Objects.requireNonNull(entry), resourceState.getCollection().name, entryListMessage.nextPageToken, System.currentTimeMillis());
    }

    public ResourceStateMapper(ResourceState state, EntryListMessage response) {
        this.state = state;
        this.response = response;
    }
}
