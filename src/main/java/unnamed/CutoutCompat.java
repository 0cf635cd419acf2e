package unnamed;

/** A display cutout; {@code cutout} is the android.view.DisplayCutout it stands for. */
public final class CutoutCompat {
    public final Object cutout;

    CutoutCompat(Object cutout) {
        this.cutout = cutout;
    }
}
