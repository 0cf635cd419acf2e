/*
 * Long-press handler that gives haptic feedback, then opens a ChoiceDialogFragment wired to the
 * prototype fragment's listener in that fragment's child fragment manager.
 */
package unnamed;

import android.view.View;

final class ShowModalOnLongClick implements View.OnLongClickListener {
    private final PrototypeFragment fragment;

    public ShowModalOnLongClick(PrototypeFragment prototypeFragment) {
        this.fragment = prototypeFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        PrototypeFragment prototypeFragment = this.fragment;
        prototypeFragment.rootView.performHapticFeedback(0);
        PrototypeListener prototypeListener = prototypeFragment.listener;
        ChoiceDialogFragment choiceDialogFragment = new ChoiceDialogFragment();
        choiceDialogFragment.choiceListener = prototypeListener;
        choiceDialogFragment.show(prototypeFragment.getChildManager(), ChoiceDialogFragment.class.getSimpleName());
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
