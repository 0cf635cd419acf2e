/*
 * Maps the numbers 0 to 3 to its four constants and returns null for any other number.
 */
package unnamed;

public enum IdentifierType {
    EMAIL,
    PHONE,
    PROFILE_ID,
    ID_NOT_SET;

    public static IdentifierType forNumber(int id) {
        // Numbers do not follow declaration order: 0 gives ID_NOT_SET, the last constant, and 1
        // gives EMAIL, the first.
        switch (id) {
            case 0:
                return ID_NOT_SET;
            case 1:
                return EMAIL;
            case 2:
                return PHONE;
            case 3:
                return PROFILE_ID;
        }

        return null;
    }
}
