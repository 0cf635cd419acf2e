/*
 * Posts a local file as multipart/form-data to the upload URL held in UploadRequest.checksum. Each
 * query parameter of that URL becomes a form field. These are followed by content-type,
 * success_action_status and the file itself, read from a content stream or a file path. The
 * request goes to the URL with its query removed and with ws and wss schemes turned into http and
 * https. It is queued on the HTTP client's dispatcher, with the callback wrapped in an
 * ObserverHolder.
 */
package unnamed;

import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.List;
import java.util.Set;

final class UploadFileCall implements ImageTask
{
    private final ProjectApiClient service;
    private final UploadRequest file;
    private final String contentType;

    public UploadFileCall(ProjectApiClient service, UploadRequest file, String contentType)
        {
            this.service = service;
            this.file = file;
            this.contentType = contentType;
        }

    @Override
    public final void execute(Callback callback)
    {
        ProjectApiClient client = service;
        UploadRequest upload = file;
        String type = contentType;
        ProjectApiClient.checkNotCancelled(upload);
        // UploadUrlHandler stores the server-issued upload URL in checksum before this call, so
        // the field holds a URL here; a null value throws NullPointerException.
        String uploadUrl = upload.checksum;
        uploadUrl.getClass();
        Uri uri = Uri.parse(uploadUrl);
        Set<String> params = uri.getQueryParameterNames();
        MultipartBodyBuilder mpb = new MultipartBodyBuilder();
        MediaType mt = MediaType.parse("multipart/form-data");
        // The fixed string must parse to a multipart type; a null or non-multipart result throws
        // before any part is added.
        if (mt == null) {
            throw new NullPointerException("type == null");
        } else if (!mt.type.equals("multipart")) {
            String typeText = String.valueOf(mt);
            StringBuilder message = new StringBuilder(13 + String
                    .valueOf(typeText).length());
            message.append("multipart != ").append(typeText);
            throw new IllegalArgumentException(message.toString());
        } else {
            mpb.mediaType = mt;

            // The query parameters of the upload URL become form fields; "fileKey" is sent as "key".
            for (String param : params) {
                if ("fileKey".equals(param)) {
                    mpb.addFormDataPart("key", uri.getQueryParameter(param));
                } else {
                    mpb.addFormDataPart(param, uri.getQueryParameter(param));
                }
            }

            mpb.addFormDataPart("content-type", type);
            // Asks the server for status 201, the only code UploadResponseHandler accepts.
            mpb.addFormDataPart("success_action_status", "201");
            Uri fileUri = upload.url;
            RequestBody body;
            try {
                InputStream in;
                if ("content".equals(fileUri.getScheme())) {
                    MediaType mt1 = MediaType.parse(type);
                    in = client.contentResolver.openInputStream(fileUri);
                    body = new StreamByteSource(mt1, in);
                } else {
                    MediaType mt2 = MediaType.parse(type);
                    String pt = fileUri.getPath();
                    File f = new File(pt);
                    body = new FileRequestBody(mt2, f);
                }
            } catch (FileNotFoundException e) {
                throw new IllegalStateException("Error creating a request body.", e);
            }

            // The file part's MIME type comes from the ContentResolver, while the body uses the
            // passed content type.
            mpb.addFilePart("file", UriUtil.getMimeType(client.contentResolver, fileUri), body);
            Uri filteredUri = (new Uri.Builder()).scheme(uri.getScheme())
                    .encodedAuthority(uri.getEncodedAuthority()).path(uri.getPath()).build();
            HttpRequestBuilder b = new HttpRequestBuilder();
            String url = filteredUri.toString();
            if (url == null) {
                throw new IllegalArgumentException("url == null");
            } else {
                String rest;
                if (url.regionMatches(true, 0, "ws:", 0, 3)) {
                    rest = String.valueOf(url.substring(3));
                    if (rest.length() != 0) {
                        url = "http:".concat(rest);
                    } else {
                        url = new String("http:");
                    }
                } else if (url.regionMatches(true, 0, "wss:", 0, 4)) {
                    rest = String.valueOf(url.substring(4));
                    if (rest.length() != 0) {
                        url = "https:".concat(rest);
                    } else {
                        url = new String("https:");
                    }
                }

                HttpUrlBuilder hb = new HttpUrlBuilder();
                HttpUrl httpUrl = null;
                // Only a parse result of 1 yields a URL; any other result leaves httpUrl null, and
                // the code below then throws.
                if (hb.parse(null, url) == 1) {
                    httpUrl = hb.build();
                }

                if (httpUrl == null) {
                    String message = String.valueOf(url);
                    message = message.length() != 0 ? "unexpected url: ".concat(message) : new String("unexpected url: ");
                    throw new IllegalArgumentException(message);
                } else {
                    b.url = httpUrl;
                    if (mpb.parts.isEmpty()) {
                        throw new IllegalStateException("Multipart body must have at least one part.");
                    } else {
                        MediaType mt3 = mpb.mediaType;
                        ByteString buf = mpb.boundary;
                        List<BodyPart> l = mpb.parts;
                        List<RequestBody> l2 = mpb.requestBodies;
                        b.method("POST", new MultipartBody(mt3, buf, l, l2));
                        HttpRequest req = b.build();
                        OkHttpClient httpClient = client.getHttpClient();
                        RealCall call = new RealCall(httpClient, req);
                        ObserverHolder o = new ObserverHolder(callback);
                        // The executed flag is tested and set under the call's lock, so a second
                        // run of the same call throws instead of queuing twice.
                        synchronized (call) {
                            if (call.executed) {
                                throw new IllegalStateException("Already Executed");
                            }

                            call.executed = true;
                        }

                        call.client.dispatcher.enqueue(new AsyncCall(call, o));
                    }
                }
            }
        }
    }
}
