// Stand-in for the visual-element logging library's view binder interface.
package unnamed;

import android.view.View;

/** Binds views to their visual-element ids and unbinds them. */
public interface VisualElementVisitor {
    void bind(View view, int veId);

    void unbind(View view);
}
