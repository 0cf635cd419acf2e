package unnamed;

import java.util.Locale;

/** A MIME type as an HTTP body declares it, e.g. "image/png" or "multipart/mixed; boundary=x". */
public final class MediaType {
    public final String type;
    public final String subtype;
    private final String text;

    private MediaType(String text, String type, String subtype) {
        this.text = text;
        this.type = type;
        this.subtype = subtype;
    }

    /** Null when the text has no "type/subtype" form, as for a MIME type the resolver didn't know. */
    public static MediaType parse(String text) {
        if (text == null) {
            return null;
        }
        int slash = text.indexOf('/');
        int end = text.indexOf(';') < 0 ? text.length() : text.indexOf(';');
        if (slash <= 0 || slash >= end - 1) {
            return null;
        }
        return new MediaType(text, text.substring(0, slash).trim().toLowerCase(Locale.US),
                text.substring(slash + 1, end).trim().toLowerCase(Locale.US));
    }

    @Override
    public final String toString() {
        return text;
    }
}
