/*
 * First step of creating a file in GalleryUploader.upload: keeps the emitted entry in results[0]
 * for UploadSubmitFunction, then switches the flow to service.deleteFile for that entry.
 */
package unnamed;

final class UploadResultHolderFunction implements FlowFunction {
    private final EntryMessage[] results;

    private final ProjectApiClient service;

    private final ProjectWrapper project;

    @Override
    public final Object apply(Object arg) {
        EntryMessage[] results = this.results;
        ProjectApiClient service = this.service;
        ProjectWrapper project = this.project;
        EntryMessage file = (EntryMessage) arg;
        int i = GalleryUploader.DEFAULT_FLAGS;
        // Written before the returned flow emits, since the next step reads it.
        results[0] = file;
        Project2 current = project.project;
        return service.deleteFile(file);
    }

    UploadResultHolderFunction(EntryMessage[] results, ProjectApiClient service, ProjectWrapper project) {
        this.results = results;
        this.service = service;
        this.project = project;
    }
}
