package unnamed;

/**
 * Two-way conversion between A and B: toSnapshot goes forward (A to B), fromSnapshot back.
 */
public abstract class EnumMapper<A, B> {
    private EnumMapper<B, A> reverse;

    protected abstract Object toSnapshot(Object a);

    protected abstract Object fromSnapshot(Object b);

    @SuppressWarnings("unchecked")
    public final B convert(A a) {
        return (B) toSnapshot(a);
    }

    /** The same mapper the other way round (B to A). */
    public final EnumMapper<B, A> getSettingsMapper() {
        if (reverse == null) {
            EnumMapper<A, B> forward = this;
            reverse = new EnumMapper<B, A>() {
                @Override
                protected Object toSnapshot(Object b) {
                    return forward.fromSnapshot(b);
                }

                @Override
                protected Object fromSnapshot(Object a) {
                    return forward.toSnapshot(a);
                }
            };
        }
        return reverse;
    }

    /** Proto enum fields hold the code less two (codes 0 and 1 are unset and unrecognized). */
    public static int mapCount(int fieldCode) {
        return fieldCode - 2;
    }
}
