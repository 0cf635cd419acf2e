package unnamed;

import android.view.View;

/**
 * While the disc is attached: kind 0 keeps it showing the model's selected account; kind 1 loads
 * the avatar again on each attach, since it may have changed while the disc was away.
 */
public final class DiscAttachListener extends AdapterUtils implements View.OnAttachStateChangeListener {
    private final int kind;
    private final AccountDiscBinder binder;

    public DiscAttachListener(AccountDiscBinder binder) {
        this.kind = 0;
        this.binder = binder;
    }

    /** The marker only picks kind 1. */
    public DiscAttachListener(AccountDiscBinder binder, byte[] marker) {
        this.kind = 1;
        this.binder = binder;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        if (kind == 0) {
            binder.a.a.addObserver(this);
            onData(binder.a.a.getSelectedAccount());
        } else {
            binder.b.b.f();
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        if (kind == 0) {
            binder.a.a.removeObserver(this);
        }
    }

    @Override
    public final void onData(Object selected) {
        binder.b.b.setAccount(selected);
    }
}
