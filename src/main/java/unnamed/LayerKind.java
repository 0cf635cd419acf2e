package unnamed;

/**
 * Gives eleven layer kinds the numbers 0 to 10, plus UNRECOGNIZED at -1. getNumber and forNumber
 * convert between constant and number, and toString prints the number rather than the constant's
 * name.
 */
public enum LayerKind implements ProtoEnum {
    LAYER_TYPE_UNSPECIFIED(0),
    ARTBOARD(1),
    GM_COMPONENT(2),
    MATERIAL_COMPONENT(3),
    BASIC_COMPONENT(4),
    GROUP(5),
    SHAPE(6),
    TEXT(7),
    BITMAP(8),
    MATERIAL_ICON(9),
    HOTSPOT_LAYER(10),
    UNRECOGNIZED(-1);

    private final int value;

    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no usable number, so it throws; since toString calls getNumber,
        // UNRECOGNIZED.toString() throws as well.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        } else {
            return this.value;
        }
    }

    /**
     * Example: forNumber(7) returns TEXT, while forNumber(11) and forNumber(-1) both return null,
     * never UNRECOGNIZED, so callers must handle null.
     */
    public static LayerKind forNumber(int value) {
        switch(value) {
            case 0:
                return LAYER_TYPE_UNSPECIFIED;
            case 1:
                return ARTBOARD;
            case 2:
                return GM_COMPONENT;
            case 3:
                return MATERIAL_COMPONENT;
            case 4:
                return BASIC_COMPONENT;
            case 5:
                return GROUP;
            case 6:
                return SHAPE;
            case 7:
                return TEXT;
            case 8:
                return BITMAP;
            case 9:
                return MATERIAL_ICON;
            case 10:
                return HOTSPOT_LAYER;
            default:
                return null;
        }
    }

    @Override
    public final String toString() {
        // TEXT prints as "7"; name() is needed to get "TEXT".
        return Integer.toString(getNumber());
    }

    private LayerKind(int value) {
        this.value = value;
    }
}
