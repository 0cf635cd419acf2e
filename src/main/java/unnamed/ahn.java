package unnamed;

import android.transition.Transition;

/** Gives the point a transition spreads out from. */
public abstract class ahn extends Transition.EpicenterCallback {
}
