package unnamed;

/** An enum carried in messages by its number. */
public interface ProtoEnum {
    int getNumber();

    /** An unset (0) value has no meaning; like a missing required value it is rejected. */
    static void checkValue(int value) {
        if (value == 0) {
            throw new NullPointerException("unset enum value");
        }
    }

    static String nameOf(int value) {
        return value == 0 ? "null" : Integer.toString(value);
    }
}
