package unnamed;

/** The insets under the name InsetsListener gets them. */
public final class InsetsCompat extends InsetsSnapshot {
    InsetsCompat(android.view.WindowInsets insets) {
        super(insets);
    }
}
