package unnamed;

import android.view.View;

/** The two actions every account-action click runs: first before it is handled, second after. */
public final class ClickActions {
    private final View.OnClickListener before;
    private final View.OnClickListener after;

    public ClickActions(View.OnClickListener before, View.OnClickListener after) {
        this.before = before;
        this.after = after;
    }

    public final View.OnClickListener first() {
        return before;
    }

    public final View.OnClickListener second() {
        return after;
    }
}
