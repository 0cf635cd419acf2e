package unnamed;

import android.graphics.Insets;

/** Builds the insets a listener hands on to the view's children. */
public final class InsetsBuilder {
    private final android.view.WindowInsets.Builder builder = new android.view.WindowInsets.Builder();

    public final void setSystemWindowInsets(Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public final WindowInsets build() {
        return new WindowInsets(builder.build());
    }
}
