package unnamed;

/** Where the app's image module hangs its settings (GalleryGlideModule's SDK component). */
public abstract class GlideModuleBase {
}
