/*
 * Ties a disc change callback to the attach state of the particle view. On attach it registers the
 * callback and refreshes the owner's content description; on detach it unregisters the same
 * callback. The refresh on attach picks up changes made while the callback was not registered.
 */
package unnamed;

import android.view.View;

import com.google.android.libraries.onegoogle.account.disc.AccountParticleDisc;

final class ParticleAttachListener implements View.OnAttachStateChangeListener {
    final AccountParticleState owner;
    final AccountParticleDisc disc;
    final DiscChangeListener callback;

    @Override
    public final void onViewAttachedToWindow(View v) {
        disc.g(callback);
        owner.updateContentDescription();
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        disc.h(callback);
    }

    public ParticleAttachListener(AccountParticleState accountParticleState,
            AccountParticleDisc accountParticleDisc, DiscChangeListener discChangeListener) {
        owner = accountParticleState;
        disc = accountParticleDisc;
        callback = discChangeListener;
    }
}
