package unnamed;

/** One attribute of an email address: its field metadata, its amount and its label. */
public final class EmailAttribute {
    public final DataItem dataItem;
    public final AttributeValue value;
    public final String label;

    private EmailAttribute(DataItem dataItem, AttributeValue value, String label) {
        this.dataItem = dataItem;
        this.value = value;
        this.label = label;
    }

    public static EmailAttribute of(DataItem dataItem, AttributeValue value, String label) {
        return new EmailAttribute(dataItem, value, label);
    }
}
