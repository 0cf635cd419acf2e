package unnamed;

/** ASCII case helpers, for hosts and MIME types, which are ASCII. */
public final class hty {
    private hty() {
    }

    /** Lower-cases A-Z only, whatever the default locale. */
    public static String b(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] >= 'A' && chars[i] <= 'Z') {
                chars[i] += 'a' - 'A';
            }
        }
        return new String(chars);
    }
}
