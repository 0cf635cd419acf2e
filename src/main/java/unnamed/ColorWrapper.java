package unnamed;

/** The ids a Canvas2 collected, fixed once built. */
public final class ColorWrapper {
    public final int[] ids;

    public ColorWrapper(int[] ids) {
        this.ids = ids;
    }
}
