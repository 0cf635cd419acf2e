package unnamed;

import android.net.Uri;

/**
 * Builds one UploadRequest per uri. All requests target the same project and version, each under
 * its file's name, with consecutive ranks.
 */
final class UploadRequestsConsumer implements ErrorCallback {
    private final GalleryUploader uploader;

    private final Uri[] uris;

    private final ProjectWrapper project;

    private final int[] ranks;

    private final boolean encrypted;

    @Override
    public final void accept(Object obj) {
        GalleryUploader uploader = this.uploader;
        Uri[] uris = this.uris;
        ProjectWrapper project = this.project;
        int[] ranks = this.ranks;
        boolean encrypted = this.encrypted;
        EntryMessage file = (EntryMessage) obj;
        UploadRequest[] requests = new UploadRequest[uris.length];
        for (int i = 0; i < uris.length; i++) {
            String projectKey = project.getKey();
            // The path is the name the file is created under: the picked, shared or captured
            // file's own name.
            String path = UriUtil.getFileName(uploader.context.getContentResolver(), uris[i]);
            String fileName = file.name;
            // ranks[0] is read at accept time, after MediaListFunction may have set it. Example:
            // ranks[0] = 8 with three uris gives ranks 8, 9 and 10.
            requests[i] = new UploadRequest(projectKey, path, fileName, uris[i], ranks[0] + i, encrypted);
        }
        // An empty uri array produces an empty request array, which startUploadService only logs.
        uploader.startUploadService(requests);
    }

    UploadRequestsConsumer(GalleryUploader uploader, Uri[] uris, ProjectWrapper project, int[] ranks, boolean encrypted) {
        this.uploader = uploader;
        this.uris = uris;
        this.project = project;
        this.ranks = ranks;
        this.encrypted = encrypted;
    }
}
