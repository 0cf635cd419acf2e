package unnamed;

/** Field names left in the (otherwise blank) field tables of Span2 and Scale. */
public final class FieldNames {
    public static final String START = "start";
    public static final String END = "end";
    public static final String COUNT = "count";
    public static final String FACTOR = "factor";

    private FieldNames() {
    }
}
