package unnamed;

/** Which value a ProfileUpdate carries, from its oneof kind. */
final class CaseMapper {
    private CaseMapper() {
    }

    /**
     * 1 email (ProfileList, kind 2), 2 phone (ResourceLink, kind 3), 3 contact entry (ContactEntry2,
     * kind 4), 4 no value set (kind 0); 0 for a kind this client doesn't know.
     */
    static int forValueCase(int kind) {
        switch (kind) {
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 0:
                return 4;
            default:
                return 0;
        }
    }
}
