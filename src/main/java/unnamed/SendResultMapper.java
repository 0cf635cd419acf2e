package unnamed;

/** Reduces a send outcome to whether the batch went out. */
public final class SendResultMapper {
    private SendResultMapper() {
    }

    public static Boolean map(SendResult result) {
        return result.status == 0;
    }
}
