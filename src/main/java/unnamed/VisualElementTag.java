package unnamed;

import java.util.Locale;

/**
 * An identifier of a visual element, with a flag telling whether it is a root page.
 */
public final class VisualElementTag {
    /**
     * Sole basis for VisualElement equality and hashing.
     */
    public final int tagId;
    public final boolean isRootPage;




    /**
     * Defaults to not a root page; a path's last element must be built with true to be logged.
     */
    public VisualElementTag(int tagId) {
        this(tagId, false);
    }

    public VisualElementTag(int tagId, boolean isRootPage) {
        super();
        this.tagId = tagId;
        this.isRootPage = isRootPage;
    }

    public final String toString() {
        Object aobj[] = new Object[2];
        aobj[0] = tagId;
        aobj[1] = isRootPage;
        return String.format(Locale.ENGLISH, "VisualElementTag {id: %d, isRootPage: %b}", aobj);
    }
}
