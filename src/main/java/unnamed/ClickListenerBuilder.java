package unnamed;

import android.view.View;

/** Wraps a click action so that a pre-click action runs before it and a completion action after. */
public final class ClickListenerBuilder<L extends View.OnClickListener> {
    private final L action;
    /** Runs before the action; may be null. */
    public View.OnClickListener preClickAction;
    /** Runs after the action, even when it throws; may be null. */
    public View.OnClickListener completionAction;

    public ClickListenerBuilder(L action) {
        this.action = action;
    }

    public final View.OnClickListener createClickListener() {
        View.OnClickListener pre = preClickAction;
        View.OnClickListener completion = completionAction;
        return view -> {
            if (pre != null) {
                pre.onClick(view);
            }
            try {
                action.onClick(view);
            } finally {
                if (completion != null) {
                    completion.onClick(view);
                }
            }
        };
    }
}
