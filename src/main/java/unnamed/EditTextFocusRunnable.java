/*
 * Puts an EditTextSwitcher into editing with all of its text selected, or shows the soft keyboard
 * for its current view, depending on a kind fixed at construction.
 */
package unnamed;

import com.google.android.apps.improv.main.widget.EditTextSwitcher;

public final class EditTextFocusRunnable implements Runnable {
    /**
     * Chosen by the constructor overload: no extra argument gives 0, byte[] gives 1, char[] gives
     * 2; the array arguments themselves are ignored.
     */
    private final int kind;
    
    private final EditTextSwitcher switcher;

    @Override
    public final void run() {
        switch (this.kind) {
            // Kinds 0 and 1 run identical steps.
            case 0:
                EditTextSwitcher editTextSwitcher = this.switcher;
                String str = CollectionHomeFragment.logTag;
                editTextSwitcher.setEditable(true);
                editTextSwitcher.selectAll();
                return;
            case 1:
                EditTextSwitcher editTextSwitcher2 = this.switcher;
                String str2 = ProjectHomeFragment.TAG;
                editTextSwitcher2.setEditable(true);
                editTextSwitcher2.selectAll();
                return;
            default:
                // Any kind other than 0 or 1, here only 2, shows the input method for the
                // switcher's current view.
                this.switcher.showImeForCurrentView();
                return;
        }
    }

    public EditTextFocusRunnable(EditTextSwitcher editTextSwitcher) {
        this.kind = 0;
        this.switcher = editTextSwitcher;
    }

    public EditTextFocusRunnable(EditTextSwitcher editTextSwitcher, byte[] bArr) {
        this.kind = 1;
        this.switcher = editTextSwitcher;
    }

    public EditTextFocusRunnable(EditTextSwitcher editTextSwitcher, char[] cArr) {
        this.kind = 2;
        this.switcher = editTextSwitcher;
    }
}
