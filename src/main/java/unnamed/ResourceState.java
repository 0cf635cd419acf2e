/*
 * Mutable state shared by every step of one deep-link load. Each ValueHolder slot starts null. Its
 * isSet flag is true when the value came from a local store or an already known project, and false
 * when it was just fetched. ResourceLoadStep kind 3 relies on that flag to decide what to persist.
 */
package unnamed;

final class ResourceState {
    public final ValueHolder<Project2> project = new ValueHolder();
    private final ValueHolder<EntryMessage> file = new ValueHolder();
    public final ValueHolder<EntryMessage> collection = new ValueHolder();
    public final ValueHolder<EntryMessage> version = new ValueHolder();

    final Project2 getProject() {
        return this.project.value;
    }

    final void setFile(EntryMessage entry, boolean isSet) {
        this.file.set(entry, isSet);
    }

    final EntryMessage getFile() {
        return this.file.value;
    }

    final void setCollection(EntryMessage entry, boolean isSet) {
        this.collection.set(entry, isSet);
    }

    final EntryMessage getCollection() {
        return this.collection.value;
    }

    final void setVersion(EntryMessage entry, boolean isSet) {
        this.version.set(entry, isSet);
    }

    final EntryMessage getVersion() {
        return this.version.value;
    }

    public ResourceState() {
    }
}
