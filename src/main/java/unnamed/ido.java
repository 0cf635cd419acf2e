package unnamed;

/** The natural ordering of comparable values; a is its one instance. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ido extends Ordering<Comparable> {
    public static final ido a = new ido();

    private ido() {
    }

    @Override
    public final int compare(Comparable first, Comparable second) {
        return first.compareTo(second);
    }
}
