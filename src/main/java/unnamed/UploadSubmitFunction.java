/*
 * Last step of creating a file: copies the emitted entry, sets its title to the uploader's title,
 * stores a version entity pairing it with results[0] under the project key, and emits the retitled
 * entry.
 */
package unnamed;

final class UploadSubmitFunction implements FlowFunction {
    private final GalleryUploader uploader;

    private final EntryMessage[] results;

    private final ProjectWrapper project;

    @Override
    public final Object apply(Object arg) {
        GalleryUploader uploader = this.uploader;
        EntryMessage[] results = this.results;
        ProjectWrapper project = this.project;
        EntryMessage file = (EntryMessage) arg;
        MessageBuilder builder = (MessageBuilder) file.dynamicMethod(5);
        builder.mergeFrom(file);
        String uploadTitle = uploader.uploadTitle;
        if (builder.isMutable) {
            builder.makeMutable();
            builder.isMutable = false;
        }
        EntryMessage mergedFile = (EntryMessage) builder.instance;
        EntryMessage defaultInstance = EntryMessage.DEFAULT_INSTANCE;
        uploadTitle.getClass();
        // The title is set on the builder's instance before build, so the built copy carries
        // uploadTitle; uploadTitle.getClass() above throws if it is null.
        mergedFile.title = uploadTitle;
        EntryMessage file2 = (EntryMessage) builder.build();
        VersionEntity entry = new VersionEntity(file2, results[0], project.getKey(), null);
        uploader.store.insertVersionAsync(entry);
        return DeferredResult.just(file2);
    }

    UploadSubmitFunction(GalleryUploader uploader, EntryMessage[] results, ProjectWrapper project) {
        this.uploader = uploader;
        this.results = results;
        this.project = project;
    }
}
