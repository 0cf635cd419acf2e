/*
 * Wraps a VisualElementTag with an optional metadata source. equals and hashCode use only the tag
 * id, so two elements with the same id but different root flags or metadata compare equal.
 */
package unnamed;

import java.util.Locale;

public final class VisualElement {
    public final VisualElementTag tag;
    /**
     * Mutable and left out of equality; VisualElementLogger reads it only from the first element
     * of a path.
     */
    public MetadataSource metadataSource;

    public VisualElement(VisualElementTag tagId) {
        tag = tagId;
    }

    public final boolean isRootPage() {
        return tag.isRootPage;
    }

    public final boolean equals(Object obj) {
        // Two visual elements are equal when their tag ids are equal.
        if(obj instanceof VisualElement) {
            VisualElement visualElement = (VisualElement) obj;
            if(tag.tagId == visualElement.tag.tagId) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public final int hashCode() {
        // Depends only on tagId, which keeps it consistent with equals; for example, tagId 10
        // hashes to 527 + 10 = 537.
        return 0x20f + tag.tagId;
    }

    public final java.lang.String toString() {
        java.util.Locale locale = java.util.Locale.ENGLISH;
        java.lang.Object aobj[] = new java.lang.Object[1];
        aobj[0] = tag;
        return java.lang.String.format(locale, "VisualElement {tag: %s}", aobj);
    }
}
