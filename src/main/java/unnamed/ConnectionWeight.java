package unnamed;

/**
 * Kinds of reply (Connection.weight): the wire number 0 unspecified, 1 user content, 2 resolve,
 * 3 reopen becomes the app's reply type 2, 3, 4, 5 (as CommentReplier names them). A number this
 * build doesn't know gives 0, which callers read as unrecognised.
 */
public final class ConnectionWeight {
    private ConnectionWeight() {
    }

    public static int toNumber(int weight) {
        switch (weight) {
            case 0:
                return 2;
            case 1:
                return 3;
            case 2:
                return 4;
            case 3:
                return 5;
            default:
                return 0;
        }
    }
}
