package unnamed;

/** Builds a CategoryItem; the primary and secondary parts are left null unless set. */
public class CategoryItemBuilder {
    String value;
    String label;
    DataItem dataItem;
    public String primaryText;
    public String secondaryText;

    public final void setValue(String value) {
        this.value = value;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setDataItem(DataItem dataItem) {
        this.dataItem = dataItem;
    }

    public CategoryItem build() {
        return new CategoryItem(this);
    }
}
