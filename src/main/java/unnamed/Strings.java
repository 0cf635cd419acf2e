package unnamed;

/** Another name callers use for StringUtil. */
public final class Strings extends StringUtil {
    private Strings() {
    }
}
