package unnamed;

/** Flags a cell starts with: none. */
final class CellItemDefaults {
    static final int FLAGS = 0;

    private CellItemDefaults() {
    }
}
