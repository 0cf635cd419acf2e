/*
 * Enables or disables, as one unit, the fragment's content view tree and its title and description
 * switchers; the flag holds "disabled", so each call passes its negation.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.improv.main.widget.EditTextSwitcher;

final class ButtonStateRunnable implements Runnable {
    private final CollectionHomeFragment fragment;
    private final boolean disabled;

    @Override
    public final void run() {
        CollectionHomeFragment fragment = this.fragment;
        boolean disabled = this.disabled;
        View view = fragment.contentView;
        // Each view may be null, for example before the fragment's views exist, so each is checked
        // and skipped on its own.
        if (view != null) {
            UiUtil.setEnabledRecursive(view, !disabled);
        }
        EditTextSwitcher editTextSwitcher = fragment.titleSwitcher;
        if (editTextSwitcher != null) {
            editTextSwitcher.setEnabled(!disabled);
        }
        EditTextSwitcher editTextSwitcher2 = fragment.descriptionSwitcher;
        if (editTextSwitcher2 != null) {
            editTextSwitcher2.setEnabled(!disabled);
        }
    }

    public ButtonStateRunnable(CollectionHomeFragment fragment, boolean disabled) {
        this.fragment = fragment;
        this.disabled = disabled;
    }
}
