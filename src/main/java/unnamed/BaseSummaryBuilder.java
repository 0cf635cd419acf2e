package unnamed;

/** Builds a BaseSummary in its parcelable form; its callers set no label. */
public class BaseSummaryBuilder {
    public int kind;
    public ParcelableLinks links;

    public BaseSummary build() {
        return new ParcelableSource(null, links, kind);
    }
}
