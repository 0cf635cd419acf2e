package unnamed;

/**
 * The transcoding state as the server sends it. Its order is the one TranscodingStateMapper
 * switches on: a ready stream (IN_PROGRESS_READY) shows as in progress, a plain IN_PROGRESS as
 * unspecified.
 */
public enum RawTranscodingState implements ProtoEnum {
    TRANSCODING_STATE_UNSPECIFIED(0),
    IN_PROGRESS(1),
    SUCCESS(2),
    FAILURE(3),
    IN_PROGRESS_READY(4),
    UNRECOGNIZED(-1);

    private final int number;

    RawTranscodingState(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return number;
    }

    /** Null for a number this client doesn't know. */
    public static RawTranscodingState forNumber(int value) {
        return value >= 0 && value <= 4 ? values()[value] : null;
    }
}
