package unnamed;

/** The state of a video's stream; only a SUCCESS stream is played from its stream URL as DASH. */
public enum StreamStatus implements ProtoEnum {
    STREAM_STATUS_UNSPECIFIED(0),
    SUCCESS(1),
    UNRECOGNIZED(-1);

    private final int number;

    StreamStatus(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return number;
    }

    public static StreamStatus forNumber(int value) {
        switch (value) {
            case 0:
                return STREAM_STATUS_UNSPECIFIED;
            case 1:
                return SUCCESS;
            default:
                return null;
        }
    }
}
