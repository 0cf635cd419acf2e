/*
 * Click listener that ignores the view it is attached to and performs a click on the view it was
 * built with.
 */
package unnamed;

import android.view.View;

final class ClickForwarder implements View.OnClickListener {

    private final View view;

    public ClickForwarder(View view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        this.view.performClick();
    }
}
