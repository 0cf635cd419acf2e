package unnamed;

/** The person behind a result: names, email addresses and photos, best first. */
public class BaseProfile {
    /** A name of the person. */
    public static final class Name {
        public final CharSequence value;

        public Name(CharSequence value) {
            this.value = value;
        }
    }

    /** A photo of the person. */
    public static final class Photo {
        public final String url;

        public Photo(String url) {
            this.url = url;
        }
    }

    private final Name[] names;
    private final EmailAddress[] emails;
    private final Photo[] photos;

    public BaseProfile(Name[] names, EmailAddress[] emails, Photo[] photos) {
        this.names = names;
        this.emails = emails;
        this.photos = photos;
    }

    public final Name[] getNames() {
        return names;
    }

    public final EmailAddress[] getEmails() {
        return emails;
    }

    public final Photo[] getPhotos() {
        return photos;
    }
}
