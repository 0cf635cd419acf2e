package unnamed;

/** A person's extended data: the profile extra's enabled flag and the birthday (null when it has none). */
public final class AvatarUtils {
    public final boolean enabled;
    public final Birthday birthday;

    private AvatarUtils(boolean enabled, Birthday birthday) {
        this.enabled = enabled;
        this.birthday = birthday;
    }

    public static AvatarUtils of(boolean enabled, Birthday birthday) {
        return new AvatarUtils(enabled, birthday);
    }
}
