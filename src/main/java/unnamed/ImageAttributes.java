/*
 * Two attribute resource ids, kept in one array in a fixed order.
 */
package unnamed;

public final class ImageAttributes {
    public static final int[] attrs = {R.attr.image_attributes_first, R.attr.image_attributes_second};

}
