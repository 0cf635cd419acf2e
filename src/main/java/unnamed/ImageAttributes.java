package unnamed;

/**
 * Attribute ids read together as one styled set.
 */
public final class ImageAttributes {
    public static final int[] attrs = {2130968990, 2130968991};

}
