/*
 * Holds a FeatureFlag array as an ItemHolder and keeps a reference to the array that was passed
 * in.
 */
package unnamed;

public final class ItemArray implements ItemHolder
{
    public final FeatureFlag[] items;
    
    public ItemArray(final FeatureFlag[] items) {
        this.items = items;
    }
}
