package unnamed;

/** Another name callers use for StringUtil. */
public final class StringDefaults extends StringUtil {
    private StringDefaults() {
    }
}
