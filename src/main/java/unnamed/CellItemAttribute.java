package unnamed;

/** One attribute of a cell; its value says whether it is hidden. */
public final class CellItemAttribute {
    public final Value value;

    public CellItemAttribute(Value value) {
        this.value = value;
    }

    public interface Value {
        boolean isHidden();
    }
}
