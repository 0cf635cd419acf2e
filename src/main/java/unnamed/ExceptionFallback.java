package unnamed;

/**
 * What an account client hands on when loading its owner data or avatar fails: no payload, no
 * stream, or an absent optional of them; callers read either as "not there".
 */
final class ExceptionFallback implements Function<Exception, Object> {
    // 0: bare payload or stream (null); 1: optional payload or stream (absent)
    private final int kind;

    ExceptionFallback(char[] payload) {
        this.kind = 0;
    }

    ExceptionFallback(int[] stream) {
        this.kind = 0;
    }

    ExceptionFallback(short[] payloadResult) {
        this.kind = 1;
    }

    ExceptionFallback(boolean[] streamResult) {
        this.kind = 1;
    }

    @Override
    public final Object apply(Exception exception) {
        return kind == 0 ? null : AbsentOptional.INSTANCE;
    }
}
