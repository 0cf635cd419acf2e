package unnamed;

import java.util.Objects;

public final class StringMatcher {
    /** Same account name; a null name matches nothing but null. */
    public static boolean matches(String a, String b) {
        return Objects.equals(a, b);
    }

    private StringMatcher() {
    }
}
