/*
 * Single-method test that accepts or rejects a View.
 */
package unnamed;

import android.view.View;

public interface ViewPredicate {
    boolean accept(final View view);
}
