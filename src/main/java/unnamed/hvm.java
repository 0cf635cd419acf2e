package unnamed;

/** Another name callers use for StringUtil. */
public final class hvm extends StringUtil {
    private hvm() {
    }
}
