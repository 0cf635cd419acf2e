package unnamed;

import java.util.Objects;

/** Comment content is a message: equal when its fields are, null only equal to null. */
public final class ContentUtil {
    public static boolean equal(Settings2 a, Settings2 b) {
        return Objects.equals(a, b);
    }

    public static int hash(Settings2 content) {
        return Objects.hashCode(content);
    }

    private ContentUtil() {
    }
}
