/*
 * Gathers the values for one CustomAccountAction through single-letter setters.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

/** Collects the parts of a CustomAccountAction; a() makes it. */
public final class CustomAccountActionBuilder {
    /**
     * Package-private so the CustomAccountAction constructor can read them; any field left unset
     * reaches the action as 0, null or false.
     */
    int id;
    Drawable icon;
    String label;
    int veId;
    View.OnClickListener listener;
    boolean dismissesMenu;
    ezz kind;

    public final void d(int id) {
        this.id = id;
    }

    public final void c(Drawable icon) {
        this.icon = icon;
    }

    public final void e(String label) {
        this.label = label;
    }

    public final void g(int veId) {
        this.veId = veId;
    }

    public final void f(View.OnClickListener listener) {
        this.listener = listener;
    }

    public final void h(boolean dismissesMenu) {
        this.dismissesMenu = dismissesMenu;
    }

    public final void b(ezz kind) {
        this.kind = kind;
    }

    /**
     * Each call makes a new action, whose fields are assigned once from the current values, so
     * later setter calls leave it unchanged.
     */
    public final CustomAccountAction a() {
        return new CustomAccountAction(this);
    }
}
