package unnamed;

/**
 * A simple data class which pairs a label with a position.
 */
public final class LabeledPosition {

    /**
     * The label.
     */
    public final String label;

    /**
     * The position.
     */
    public final int position;

    /**
     * Neither value is checked, so the label may be null.
     */
    public LabeledPosition(String label, int position) {
        this.label = label;
        this.position = position;
    }
}
