package unnamed;

import android.view.View;

/** Reports a click to the holder's callbacks, then forwards it to the spec's click listener. */
final class ActionClickListener implements View.OnClickListener {

  private final ActionViewHolder holder;
  private final SimpleActionSpec spec;

  public ActionClickListener(ActionViewHolder holder, SimpleActionSpec spec) {
    this.holder = holder;
    this.spec = spec;
  }

  @Override
  public final void onClick(View view) {
    // Callbacks hear of the click first, then the spec's listener runs; that listener must be
    // non-null.
    holder.callbacks.logInteraction(Interactions.tap(), view);
    spec.onClickListener.onClick(view);
  }
}
