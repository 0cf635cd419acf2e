package unnamed;

import android.view.View;

import com.google.android.libraries.onegoogle.expresssignin.ExpressSignInLayout;

/**
 * Marks the time the sign-in screen is away (e.g. while the user adds an account in Settings), so
 * an account that appears meanwhile can be taken as the one just added.
 */
public final class LayoutAttachListener implements View.OnAttachStateChangeListener {
    public LayoutAttachListener(ExpressSignInLayout layout) {
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        DetachTimestamp.INSTANCE.setPaused(false);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        DetachTimestamp.INSTANCE.setPaused(true);
    }
}
