/*
 * Collects styleable attribute ids into one array; here only max_height.
 */
package unnamed;

public final class AttributeIds {

    public static final int[] STYLEABLE_ATTRS = {
            R.attr.max_height
    };
}
