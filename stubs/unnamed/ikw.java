// Stand-in for ExoPlayer's DRM session manager.
package unnamed;

/** The DRM session manager of a media item: the app's videos are not protected, so none. */
public final class ikw {
    static final ikw NONE = new ikw();

    private ikw() {}

    public static ikw k(cmk mediaItem) {
        return NONE;
    }
}
