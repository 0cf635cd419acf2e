package unnamed;

import android.view.View;

/** Told of a view's window insets; returns the insets its children get. */
public interface InsetsListener {
    InsetsCompat onApplyInsets(View view, InsetsCompat insets);
}
