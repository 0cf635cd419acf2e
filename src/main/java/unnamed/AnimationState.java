package unnamed;

import android.view.View;

/** What a fragment keeps for the effects that show its view: the focus to restore and the alpha. */
final class AnimationState {
    /** The view that had focus when the fragment's view was taken in, or null. */
    View focusedView;
    /** The alpha the view is given once it is added, before it is animated in. */
    float alpha = 1.0f;
}
