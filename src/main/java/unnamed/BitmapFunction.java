/*
 * Function that CachedProvider applies to a loaded SessionStore to request a scoped or unscoped
 * bitmap for an account name and index.
 */
package unnamed;

final class BitmapFunction implements Function {
    // 0 loads the scoped bitmap, anything else the unscoped one.
    private final int mode;
    private final String key;
    private final int index;

    @Override
    public final Object apply(Object o) {
        switch (mode) {
            case 0: {
                String key = this.key;
                int index = this.index;
                return ((SessionStore) o).loadScopedBitmap(key, index);
            }
            default: {
                String key = this.key;
                int index = this.index;
                return ((SessionStore) o).loadUnscopedBitmap(key, index);
            }
        }
    }

    /**
     * The two-argument form selects the scoped load.
     */
    public BitmapFunction(String key, int index) {
        this.mode = 0;
        this.key = key;
        this.index = index;
    }

    /**
     * Passing any byte array, null included, selects the unscoped load; the array only picks the
     * overload.
     */
    public BitmapFunction(String key, int index, byte[] marker) {
        this.mode = 1;
        this.key = key;
        this.index = index;
    }
}
