package unnamed;

/** A cell's attributes, in display order. */
public interface CellItemAttributes extends Iterable<CellItemAttribute> {
}
