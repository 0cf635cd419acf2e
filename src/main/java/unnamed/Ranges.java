package unnamed;

/** A span of text: length chars from start. */
public final class Ranges {
    public final int start;
    public final int length;

    private Ranges(int start, int length) {
        this.start = start;
        this.length = length;
    }

    /** Typed by the caller, whose lists are generic. */
    @SuppressWarnings("unchecked")
    public static <T> T of(int start, int length) {
        return (T) new Ranges(start, length);
    }

    @Override
    public final String toString() {
        return "[" + start + ".." + (start + length) + ")";
    }
}
