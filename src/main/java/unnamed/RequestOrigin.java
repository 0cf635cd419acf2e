package unnamed;

/**
 * Where a lookup batch's answer came from: the kind of answer the fetch got (kind; 7 is a fallback
 * answer) and the kind its batch reports for a fallback answer (fallbackKind).
 */
public final class RequestOrigin {
    public final int fallbackKind;
    public final int kind;

    private RequestOrigin(int fallbackKind, int kind) {
        this.fallbackKind = fallbackKind;
        this.kind = kind;
    }

    public static RequestOrigin of(int fallbackKind, int kind) {
        return new RequestOrigin(fallbackKind, kind);
    }
}
