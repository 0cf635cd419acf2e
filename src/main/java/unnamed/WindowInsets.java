package unnamed;

/** The insets under the name OnApplyWindowInsetsListener gets them. */
public final class WindowInsets extends InsetsSnapshot {
    WindowInsets(android.view.WindowInsets insets) {
        super(insets);
    }
}
