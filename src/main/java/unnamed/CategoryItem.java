package unnamed;

/**
 * A person's name as a result carries it: the display value, a label, the metadata of the field
 * it came from, and the primary and secondary parts (null when the source had none).
 */
public final class CategoryItem {
    public final String value;
    public final String label;
    public final DataItem dataItem;
    public final String primaryText;
    public final String secondaryText;

    CategoryItem(CategoryItemBuilder builder) {
        value = builder.value;
        label = builder.label;
        dataItem = builder.dataItem;
        primaryText = builder.primaryText;
        secondaryText = builder.secondaryText;
    }

    public static CategoryItemBuilder builder() {
        return new CategoryItemBuilder();
    }
}
