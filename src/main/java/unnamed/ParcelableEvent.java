package unnamed;

/** One labelled entry of a person (key, label, detail, its type and source). */
public class ParcelableEvent {
    public final String key;
    public final CharSequence label;
    public final CharSequence detail;
    public final int type;
    public final int source;

    ParcelableEvent(ParcelableCellRelationBuilder builder) {
        key = builder.key;
        label = builder.label;
        detail = builder.detail;
        type = builder.type;
        source = builder.source;
    }

    public static ParcelableCellRelationBuilder builder() {
        return new ParcelableCellRelationBuilder();
    }
}
