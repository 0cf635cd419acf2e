package unnamed;

/** Another name callers use for TextJoiner; a and b are its spellings of on and join. */
public final class hvh extends TextJoiner {
    private hvh(String separator) {
        super(separator);
    }

    public static hvh a(String separator) {
        return new hvh(separator);
    }

    public final String b(Iterable<?> parts) {
        return join(parts);
    }
}
