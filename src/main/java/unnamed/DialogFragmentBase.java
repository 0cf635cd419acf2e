package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * A fragment shown as a dialog: the dialog comes from onCreateDialog, holds the fragment's view
 * and lives as long as the view; closing the dialog removes the fragment.
 */
public class DialogFragmentBase extends ActivityFragment
        implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    public Dialog dialog;
    private int theme;
    private boolean viewDestroyed;
    private boolean dismissed;

    /** Sets the theme of the dialog; the style stays the normal one. */
    public final void setStyle(int style, int theme) {
        this.theme = theme;
    }

    public Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        return new Dialog(requireContext(), theme);
    }

    public void show(FragmentManager manager, String tag) {
        dismissed = false;
        manager.beginTransaction().add(this, tag).commit();
    }

    public final void d(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    public void dismiss() {
        dismiss(false);
    }

    public final void e() {
        dismiss();
    }

    public final void dismissAllowingStateLoss() {
        dismiss(true);
    }

    private void dismiss(boolean allowStateLoss) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (A != null) {
            FragmentTransaction transaction = A.beginTransaction().remove(this);
            if (allowStateLoss) {
                transaction.commitAllowingStateLoss();
            } else {
                transaction.commit();
            }
        }
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {}

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // A dialog closed by the user takes the fragment with it; one closed with the view does not.
        if (!viewDestroyed) {
            dismiss(true);
        }
    }

    @Override
    void performCreateView(LayoutInflater inflater, ViewGroup container) {
        viewDestroyed = false;
        dialog = onCreateDialog(savedState);
        super.performCreateView(LayoutInflater.from(dialog.getContext()), null);
        if (rootView != null) {
            dialog.setContentView(rootView);
        }
        dialog.setOnCancelListener(this);
        dialog.setOnDismissListener(this);
    }

    /** Shows the dialog; subclasses call this first and then find the dialog's views. */
    @Override
    public void onStart() {
        dialog.show();
    }

    @Override
    public void onStop() {
        dialog.hide();
    }

    @Override
    void performDestroyView() {
        viewDestroyed = true;
        dialog.dismiss();
        super.performDestroyView();
        dialog = null;
    }
}
