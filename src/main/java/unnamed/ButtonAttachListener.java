package unnamed;

import android.view.View;

/** Has the button's observer follow the model only while the button is attached. */
public final class ButtonAttachListener implements View.OnAttachStateChangeListener {
    private final AccountButtonController controller;
    private final AccountButtonObserver observer;

    /** The marker only picks this constructor. */
    public ButtonAttachListener(AccountButtonController controller, AccountButtonObserver observer, byte[] marker) {
        this.controller = controller;
        this.observer = observer;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        controller.model.a.addObserver(observer);
        observer.onData(controller.model.a.getSelectedAccount());
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        controller.model.a.removeObserver(observer);
    }
}
