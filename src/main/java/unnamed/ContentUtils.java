package unnamed;

/** Comment record content compared and hashed as ContentUtil does. */
public final class ContentUtils {
    public static boolean equalsBytes(Settings2 a, Settings2 b) {
        return ContentUtil.equal(a, b);
    }

    public static int hashBytes(Settings2 content) {
        return ContentUtil.hash(content);
    }

    private ContentUtils() {
    }
}
