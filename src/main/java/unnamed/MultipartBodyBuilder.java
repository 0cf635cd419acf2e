package unnamed;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** Collects the parts of a multipart upload body; UploadFileCall turns them into a MultipartBody. */
public final class MultipartBodyBuilder {
    public static final MediaType MIXED = MediaType.parse("multipart/mixed");

    public MediaType mediaType = MIXED;
    // A random boundary can't occur inside the parts by chance.
    public final ByteString boundary =
            ByteString.copyFrom(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8));
    public final List<BodyPart> parts = new ArrayList<>();
    public final List<RequestBody> requestBodies = new ArrayList<>();

    public final void addFormDataPart(String name, String value) {
        parts.add(new BodyPart(name, null));
        requestBodies.add(new StreamByteSource(null,
                new ByteArrayInputStream(value.getBytes(StandardCharsets.UTF_8))));
    }

    /** The part declares contentType, e.g. the MIME type the content resolver gives the file. */
    public final void addFilePart(String name, String contentType, RequestBody body) {
        parts.add(new BodyPart(name, contentType));
        requestBodies.add(body);
    }
}
