/*
 * Access levels as protocol enum values, mapping numbers 0 to 4 to constants in both directions.
 * It also has UNRECOGNIZED, which has no usable number.
 */
package unnamed;

public enum PermissionLevel implements ProtoEnum {
    PERMISSION_LEVEL_UNSPECIFIED(0),
    VIEWER(1),
    EDITOR(2),
    OWNER(3),
    FORBIDDEN(4),
    UNRECOGNIZED(-1);
    private final int number;

    PermissionLevel(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            // toString calls getNumber, so toString throws for UNRECOGNIZED as well.
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        } else {
            return this.number;
        }
    }

    public static PermissionLevel forNumber(int value) {
        // Numbers outside 0 to 4, including -1, give null rather than UNRECOGNIZED. For example,
        // forNumber(3) gives OWNER, whose toString is "3".
        switch (value) {
            case 0:
                return PERMISSION_LEVEL_UNSPECIFIED;
            case 1:
                return VIEWER;
            case 2:
                return EDITOR;
            case 3:
                return OWNER;
            case 4:
                return FORBIDDEN;
            default:
                return null;
        }
    }

    @Override
    public final String toString() {
        return Integer.toString(this.getNumber());
    }
}
