package unnamed;

/** A video file's transcoding state as the app's file events carry it. */
public enum TranscodingState implements ProtoEnum {
    TRANSCODING_STATE_UNSPECIFIED(0),
    IN_PROGRESS(1),
    SUCCESS(2),
    FAILURE(3),
    UNRECOGNIZED(-1);

    private final int number;

    TranscodingState(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return number;
    }
}
