package unnamed;

/** Maps a shown cell attribute to what the cell displays: its value. */
final class CellItemAttributeMappers {
    static final Mapper<CellItemAttribute, CellItemAttribute.Value> DEFAULT = attribute -> attribute.value;

    private CellItemAttributeMappers() {
    }
}
