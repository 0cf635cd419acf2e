package unnamed;

/**
 * Lists the columns that ContactDataReader reads by name, so these names must stay in step with
 * it.
 */
public final class ContactDataProjection {
    public static final String[] PROJECTION;

    static {
        PROJECTION = new String[] { "display_name", "photo_thumb_uri", "data1" };
    }
}
