package unnamed;

import android.view.View;

/** Requests insets for a view once it is attached, then stops listening. */
final class RequestInsetsOnAttach implements View.OnAttachStateChangeListener {
    final View view;

    @Override
    public final void onViewAttachedToWindow(View attachedView) {
        // The listener removes itself first, so insets are requested on the first attach only.
        view.removeOnAttachStateChangeListener(this);
        ViewSupport.requestApplyInsets(view);
    }

    @Override
    public final void onViewDetachedFromWindow(View detachedView) {
    }

    public RequestInsetsOnAttach(View view) {
        this.view = view;
    }
}
