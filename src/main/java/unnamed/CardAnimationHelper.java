/*
 * Animates card elevations during a shared-element transition. onCaptureSharedElements records
 * each named view. onMapSharedElements pairs each name with its target view and keeps the target
 * card's own elevation in a CardEntry. It then sets that card straight away to the captured card's
 * elevation. When the transition starts or is cancelled, flushCards animates each card back to its
 * kept elevation with staggered delays. A card is the nearest ancestor whose id is in the given id
 * set.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CardAnimationHelper extends SharedElementCallbackBase implements TransitionListener {
    private final Map<String, View> viewsByName;
    private static final Comparator<CardEntry> ELEVATION_ORDER = (Comparator<CardEntry>) (Comparator) new AnnotationDepthComparator((byte[][]) null);
    private final Set<Integer> cardIds;
    public final List<CardEntry> cards;

    public CardAnimationHelper(Transition2 transition, Integer[] itemIds) {
        super();

        if (transition != null) {
            transition.addListener(this);
        }

        viewsByName = new HashMap();
        cards = new ArrayList();

        // A null id array gives an empty set. Then no card ancestor is ever found, elevations read
        // as 0 and animateCard does nothing.
        cardIds = PreferenceStore.setOf(itemIds == null ? new Integer[]{} : itemIds);
    }

    private void flushCards() {

        // Entry i starts after i * 225 ms, so the third entry waits 450 ms. An entry animates only
        // when there are at least 3 entries and its elevation is above 0; otherwise its elevation
        // is set directly. Clearing the entry's view means each entry is applied once.
        for (int i = 0; i < cards.size(); ++i) {
            CardEntry cardEntry = cards.get(i);

            if (cardEntry.view != null) {

                cardEntry.owner.animateCard(
                        cardEntry.view,
                        cardEntry.elevation,
                        cardEntry.owner.cards.size() >= 3 && cardEntry.elevation > 0.0F,
                        i * 25 * 9
                );

                cardEntry.view = null;
            }
        }

        cards.clear();
    }

    private View findCardAncestor(View view) {

        // Only ancestors are checked, never the view itself. The walk goes up until a parent's id
        // is in cardIds; a parent that is not a View gives null.
        if (view != null && cardIds != null) {
            ViewParent parent = view.getParent();
            if (parent != null && parent instanceof View) {
                View viewParent = (View) parent;

                return !cardIds.contains(viewParent.getId()) ? findCardAncestor(viewParent) : viewParent;
            }

            return null;
        }

        return null;
    }

    private float getCardElevation(View view) {
        view = findCardAncestor(view);

        if (view != null) {
            return AccessibilityCompat.getElevation(view);
        }

        return 0.0F;
    }

    @Override
    public final void onTransitionStart(Transition2 transition) {
        flushCards();
    }

    @Override
    public final void onTransitionPause() {
    }

    @Override
    public final void onTransitionResume() {
    }

    @Override
    public final void onTransitionCancel() {
        flushCards();
    }

    @Override
    public final void onTransitionEnd(Transition2 transition) {
    }

    public final void animateCard(View view, float intrinsicZ, boolean animate, long startDelay) {
        View card = findCardAncestor(view);
        if (card != null) {
            if (animate) {

                if (AccessibilityCompat.getElevation(card) == intrinsicZ) {
                    AccessibilityCompat.setElevation(card, 0.0F);
                }

                // Starts at a tenth of the target, e.g. 8 becomes 0.8, then animates translationZ
                // back to 0 over 375 ms, so the card ends at the target.
                AccessibilityCompat.setElevation(card, intrinsicZ);
                card.setTranslationZ(intrinsicZ / 10.0F - intrinsicZ);
                card.animate().setStartDelay(startDelay).setDuration(375L).translationZ(0.0F).start();
            } else {
                AccessibilityCompat.setElevation(card, intrinsicZ);
            }
        }
    }

    @Override
    public final void onMapSharedElements(List<String> names, List<View> sharedElements) {

        // Only names captured by onCaptureSharedElements are used. The target keeps its own
        // elevation in the entry and takes the captured card's elevation now; flushCards later
        // restores the kept value.
        cards.clear();

        for (int i = 0; i < names.size(); ++i) {
            View entry = viewsByName.get(names.get(i));

            if (entry != null) {
                View actual = sharedElements.get(i);
                float z = getCardElevation(actual);

                cards.add(new CardEntry(this, actual, z));
                animateCard(actual, getCardElevation(entry), false, 0L);
            }
        }


        // flushCards staggers its delays in the order set here.
        Collections.sort(cards, ELEVATION_ORDER);
        viewsByName.clear();
    }

    @Override
    public final void onCaptureSharedElements(List<String> names, List<View> sharedElements) {
        // Names and views are paired by index, so names must hold at least as many entries as
        // sharedElements.
        viewsByName.clear();

        for (int i = 0; i < sharedElements.size(); i++) {
            viewsByName.put(names.get(i), sharedElements.get(i));
        }

    }
}
