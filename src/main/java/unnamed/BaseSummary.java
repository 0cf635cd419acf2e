package unnamed;

import android.os.Parcelable;

/**
 * The summary of a person: a label, the links to where its data is kept and its type (1 to 3).
 * ParcelableSource is its parcelable form.
 */
public abstract class BaseSummary implements Parcelable {
    public final String label;
    public final ParcelableLinks links;
    public final int type;

    protected BaseSummary(String label, ParcelableLinks links, int type) {
        this.label = label;
        this.links = links;
        this.type = type;
    }

    public static BaseSummaryBuilder builder() {
        return new BaseSummaryBuilder();
    }
}
