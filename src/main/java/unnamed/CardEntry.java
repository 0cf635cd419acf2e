/*
 * Holds one card from onMapSharedElements: its owner, the elevation to restore, and the view,
 * which flushCards clears once applied.
 */
package unnamed;

import android.view.View;

public final class CardEntry {
    public CardEntry(CardAnimationHelper owner, View card, float initialElevation) {
        this.owner = owner;
        this.elevation = initialElevation;
        view = card;
    }

    public final CardAnimationHelper owner;
    public final float elevation;
    public View view;
}
