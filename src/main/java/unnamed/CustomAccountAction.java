package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

/** An app-defined row of the account menu, shown below the accounts (e.g. Settings, Help). */
public final class CustomAccountAction {
    /** View id of the row. */
    public final int id;
    public final Drawable icon;
    public final String label;
    /** Visual-element id the row is bound under. */
    public final int veId;
    public final View.OnClickListener listener;
    /** The menu closes before the listener runs. */
    public final boolean dismissesMenu;
    public final ezz kind;

    CustomAccountAction(CustomAccountActionBuilder builder) {
        id = builder.id;
        icon = builder.icon;
        label = builder.label;
        veId = builder.veId;
        listener = builder.listener;
        dismissesMenu = builder.dismissesMenu;
        kind = builder.kind;
    }

    public static CustomAccountActionBuilder a() {
        return new CustomAccountActionBuilder();
    }
}
