/*
 * Takes the server response whose name is the upload URL. After
 * ProjectApiClient.checkNotCancelled, it stores that URL in the upload's checksum field. It then
 * returns a deferred UploadFileCall that posts the file there with the given content type.
 */
package unnamed;

public final class UploadUrlHandler implements Function2
{
    final ProjectApiClient service;
    final UploadRequest file;
    final String contentType;

    public UploadUrlHandler(ProjectApiClient service, UploadRequest file, String contentType)
        {
            this.service = service;
            this.file = file;
            this.contentType = contentType;
        }

    @Override
    public final Object apply(Object value)
    {
        NameMessage2 response = (NameMessage2)value;
        ProjectApiClient.checkNotCancelled(file);
        UploadRequest upload = file;
        String url = response.name;
        // A null name throws NullPointerException before the field is overwritten.
        url.getClass();
        upload.checksum = url;
        ProjectApiClient client = service;
        String type = contentType;
        return DeferredResult.of(new UploadFileCall(client, upload, type), ThreadPolicy.MISSING);
    }
}
