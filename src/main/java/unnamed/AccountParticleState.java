/*
 * Holds an account particle view for a RecyclerView and keeps the item's content description in
 * step with its disc. A change callback is registered on the disc while the view is attached:
 * through ParticleAttachListener, or right away if the view is already attached. That callback
 * reruns updateContentDescription. The constructor also sets ring permission, the image loader and
 * the converter on the disc, and installs a ParticleAccountBinder on the particle.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.google.android.libraries.onegoogle.account.disc.AccountParticleDisc;
import com.google.android.libraries.onegoogle.account.particle.AccountParticle;

/**
 * View holder for an {@link AccountParticle} that keeps its content description up to date.
 */
public final class AccountParticleState<T> extends RecyclerView.ViewHolder {

  public final AccountParticle<T> particle;
  public final Target particleState;

  public AccountParticleState(
      AccountParticle accountParticle,
      AccountImageConfig accountConverter,
      AvatarImageLoader imageLoader,
      boolean allowRings,
      Target particleState,
      byte[] rawNexusListener,
      byte[] eventLogger) {
    super(accountParticle);
    particle = accountParticle;
    this.particleState = particleState;

    final AccountParticleDisc disc = accountParticle.j;

    // One callback instance is shared with the attach listener, so detaching unregisters exactly
    // what attaching registered.
    final DiscChangeListener callback = this::updateContentDescription;

    accountParticle.addOnAttachStateChangeListener(new ParticleAttachListener(this, disc, callback));
    // The attach listener only reacts to later attach events, so a view that is already attached
    // registers the callback here.
    if (ViewSupport.isAttachedToWindow(accountParticle)) {
      disc.g(callback);
      updateContentDescription();
    }

    disc.b(allowRings);
    accountParticle.j.k(imageLoader, accountConverter);

    accountParticle.i =
        new ParticleAccountBinder<>(
            accountParticle, accountConverter, null, null);
  }

  public final void updateContentDescription() {
    // With nothing on the disc, the description is cleared rather than left over from an earlier
    // binding.
    if (particle.j.i == null) {
      itemView.setContentDescription(null);
      return;
    }

    Context context = itemView.getContext();

    // The description is the og_ei_email string, formatted with the value returned by the binder's
    // b().
    String contentDescription =
        context.getString(R.string.og_ei_email, particle.i.b());

    itemView.setContentDescription(contentDescription);
  }
}
