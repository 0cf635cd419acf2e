package unnamed;

/** A list cell whose attributes are shown in order, hidden ones left out. */
public interface CellItem {
    CellItemAttributes getAttributes();
}
