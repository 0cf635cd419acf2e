package unnamed;

/**
 * The header lines of one form-data part of a multipart body. Its body sits at the same index in
 * the builder's list of request bodies.
 */
public final class BodyPart {
    public final String headers;

    /** contentType may be null, for a plain form field. */
    BodyPart(String name, String contentType) {
        String disposition = "Content-Disposition: form-data; name=\"" + name + "\"\r\n";
        this.headers = contentType == null ? disposition : disposition + "Content-Type: " + contentType + "\r\n";
    }
}
