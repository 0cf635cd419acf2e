package unnamed;

/**
 * A gallery object can be {@code owned by}, {@code edited by} or {@code shared with} someone, so a
 * role filter can be used to constrain the results on who has access to the resource.
 *
 * @param <T> The resource type to apply the filter on.
 */
public final class RoleFilter<T> implements Filter2<T> {

    /**
     * 0 is owned_by, 1 is editor and 2 is shared_with, chosen by which constructor runs. The array
     * arguments are never read.
     */
    private final int kind;

    private final String principal;

    public RoleFilter() {
        this.kind = 0;
        // principal is "me" in every constructor, so toQuery yields "owned_by==me", "editor==me"
        // or "shared_with==me".
        this.principal = "me";
    }

    public RoleFilter(byte[] bs) {
        this.kind = 1;
        this.principal = "me";
    }

    public RoleFilter(char[] cs) {
        this.kind = 2;
        this.principal = "me";
    }

    @Override
    public final String toQuery() {
        switch (kind) {
            case 0: {
                String principal = this.principal;
                return principal.length() != 0 ? "owned_by==".concat(principal) : new String("owned_by==");
            }
            case 1: {
                String principal = this.principal;
                return principal.length() != 0 ? "editor==".concat(principal) : new String("editor==");
            }
            default: {
                String principal = this.principal;
                return principal.length() != 0 ? "shared_with==".concat(principal) : new String("shared_with==");
            }
        }
    }
}
