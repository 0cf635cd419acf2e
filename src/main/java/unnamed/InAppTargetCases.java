package unnamed;

/**
 * The case of an in-app contact entry's target (ContactEntry2.index, the field number of the set
 * target): 1 an email (2), 2 a phone (3), 3 a GAIA id (4), 4 a notification target (5), 5 none set
 * (0); 0 a target this client doesn't know.
 */
final class InAppTargetCases {
    private InAppTargetCases() {
    }

    static int targetCase(int index) {
        if (index == 0) {
            return 5;
        }
        return index >= 2 && index <= 5 ? index - 1 : 0;
    }
}
