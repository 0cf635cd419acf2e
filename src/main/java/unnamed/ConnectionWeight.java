package unnamed;

/**
 * Kinds of reply (Connection.weight, as its wire number): 1 unrecognised, 2 text, 3 video, 4 photo.
 * A number this build doesn't know gives 0, which callers read as unrecognised.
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
            default:
                return 0;
        }
    }
}
