package unnamed;

/**
 * A path of visual elements which can be utilized by the {@link VisualElementLogger} to log an
 * event.
 */
public final class VisualElementPath {
    /**
     * Public and mutable; reassigning after tagIds is cached leaves the cache describing the old
     * elements.
     */
    public ImmutableList2 elements;
    /**
     * Null until first logged with more than one element, then holds every element's tag, index 0
     * included.
     */
    public int[] tagIds;


    /**
     * Leaves elements null, so hashCode throws until it is set.
     */
    public VisualElementPath() {
    }

    public VisualElementPath(ImmutableList2<VisualElement> elements) {
        this.elements = elements;
    }


    /**
     * Access a {@link VisualElementPathBuilder}, which can be utilized to construct a path.
     */
    public static VisualElementPathBuilder newBuilder() {
        return new VisualElementPathBuilder();
    }


    /**
     * Compares elements only; tagIds is ignored.
     */
    public final boolean equals(Object obj) {
        if(this != obj) {
            if(obj instanceof VisualElementPath) {
                VisualElementPath visualElementPath = (VisualElementPath)obj;
                return ObjectUtils.equal(elements, visualElementPath.elements);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public final int hashCode() {
        return 0xf4243 ^ elements.hashCode();
    }

    public final String toString() {
        String s = String.valueOf(elements);
        int length = String.valueOf(s).length();
        // 24 covers "VisualElementPath{path=" (23 characters) plus "}".
        return (new StringBuilder(length + 24)).append("VisualElementPath{path=").append(s).append("}").toString();
    }
}
