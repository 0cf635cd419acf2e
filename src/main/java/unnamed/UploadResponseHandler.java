/*
 * Finishes a file upload after the HTTP POST. It runs checkNotCancelled on the upload and requires
 * status 201. It then returns a deferred CreateFileTask built from the upload's path, version
 * name, checksum, MIME type and retry count, mapped through TypeConverter.charArray and retried
 * with the client's retry handler. The finally block closes the response body on every path,
 * including when a check throws.
 */
package unnamed;

import java.util.Locale;

public final class UploadResponseHandler implements Function2
{
    final ProjectApiClient service;
    final UploadRequest file;

    public UploadResponseHandler(ProjectApiClient service, UploadRequest file)
        {
            this.service = service;
            this.file = file;
        }

    @Override
    public final Object apply(Object value)
    {
        Response response = (Response)value;
        try {
            ProjectApiClient.checkNotCancelled(file);
            // For example, a 200 response throws "File upload failed (response code 200)".
            if (response.code != 201) {
                throw new IllegalStateException(String.format(Locale.ENGLISH, "File upload failed (response code %d)",
                        Integer.valueOf(response.code)));
            }

            ProjectApiClient client = service;
            UploadRequest upload = file;
            String path = upload.path;
            String versionName = upload.versionName;
            String checksum = upload.checksum;
            String mimeType = UriUtil
                    .getMimeType(((DesignsService) client).contentResolver, upload.url);
            int retries = upload.retries;
            return DeferredResult
                    .of(new CreateFileTask((DesignsService) client, upload, path, versionName, checksum, mimeType, retries), ThreadPolicy.MISSING)
                    .map(TypeConverter.charArray).retryWhen(client
                            .createRetryHandler(((DesignsService) client).apiClient));
        } finally {
            ProjectApiClient.closeQuietly(response.body);
        }
    }
}
