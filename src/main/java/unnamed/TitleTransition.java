package unnamed;

import android.content.Context;
import android.transition.ChangeBounds;
import android.transition.Fade;
import android.transition.TransitionSet;

/** Swaps title layouts: the old views fade out, the rest move into place, the new ones fade in. */
public final class TitleTransition extends TransitionSet {
    public TitleTransition(Context context) {
        addTransition(new Fade(Fade.OUT)).addTransition(new ChangeBounds()).addTransition(new Fade(Fade.IN));
    }
}
