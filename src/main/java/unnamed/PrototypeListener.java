/*
 * Handles taps and dialog choices for the prototype player. It registers for Layer annotations on
 * every overlay of the fragment's PrototypeView. Tapping a hotspot layer either goes to a named
 * artboard or pops back to the previous target; a tap with no annotatable replays hotspot
 * animations while immersive. PrototypeIndex.targetQueue acts as a history stack: showPrototype
 * pushes onto its front and going back removes from it. The dialog callbacks restart from the
 * initial artboard or toggle the immersive flag.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.Animation;

import com.google.android.apps.improv.main.fragment.prototype.PrototypeView;

import java.util.Objects;

final class PrototypeListener implements ChoiceDialogListener, AnnotationListener {
    private static final String TAG = PrototypeListener.class.getSimpleName();
    /**
     * Set by PrototypeFragment.onArtboardsLoaded; tap and dialog callbacks dereference it, so it
     * must be set before they arrive.
     */
    public PrototypeIndex artboards;
    private final PrototypeFragment fragment;
    public final PrototypeView prototypeView;

    public PrototypeListener(PrototypeFragment prototypeFragment) {
        this.fragment = prototypeFragment;
        PrototypeView prototypeView = prototypeFragment.prototypeView;
        this.prototypeView = prototypeView;
        for(AnnotationOverlay overlay : prototypeView.layerDrawables){
            overlay.registerListener(this, Layer.class);
        }
    }

    @Override
    public final boolean onTap(Context context, MotionEvent motionEvent, Annotatable<?> annotatable) {
        // Without an annotatable, the tap only replays hotspot animations, and only while
        // ImmersiveState.immersive is true.
        if (annotatable == null) {
            if (ImmersiveState.immersive) {
                this.prototypeView.startHotspotAnimations();
            }
        } else {
            Layer layer = (Layer) annotatable.getPayload();
            ArtboardTarget target = null;
            // A layer with order 2 and a true payload pops the history; order 1 uses the payload
            // as the artboard name; any other order looks up the empty name.
            if (layer.order == 2 && (Boolean) layer.payload) {
                CollectionUtils transitions = CollectionUtils.copyOf(layer.items);
                // With one target or none there is nothing to go back to, so a snackbar is shown
                // instead.
                if (this.artboards.getTargetCount() <= 1) {
                    this.fragment.showSnackbar(R.string.emulator_no_artboards_to_pop, -1);
                } else {
                    Animation animation;
                    PrototypeIndex artboards = this.artboards;
                    // The current target is removed from the front, and the one beneath it becomes
                    // the front that is shown.
                    ArtboardTarget popped = !artboards.targetQueue.isEmpty() ? artboards.targetQueue.removeFirst() : null;
                    // With no items on the layer, the animation is built from the popped target's
                    // transitions; otherwise the layer's items define it, 250 ms either way.
                    if (transitions.isEmpty()) {
                        animation = SlideAnimationFactory.buildAnimationSet(popped.transitions, 250L, true);
                    } else {
                        animation = SlideAnimationFactory.createDefaultAnimation(transitions, 250L);
                    }
                    // The animation goes in the third argument with true, whereas showPrototype
                    // passes it second with false.
                    this.prototypeView.showArtboard(this.artboards.peekTarget().artboard, null, animation, true);
                }
            } else {
                PrototypeIndex artboards2 = this.artboards;
                String str = layer.order == 1 ? (String) layer.payload : "";
                Artboard inspectRequest = artboards2.artboardsByName.get(str);
                // An unknown name leaves target null, which showPrototype reports with a snackbar.
                if (inspectRequest != null) {
                    ArtboardTargetBuilder builder = ArtboardTarget.builder();
                    builder.setArtboard(inspectRequest);
                    ImmutableList2<Item2> items = layer.items;
                    // The builder's source graph is created on first use before the layer's items
                    // are added.
                    if (builder.sourceGraph == null) {
                        builder.sourceGraph = CollectionUtils.builder();
                    }
                    builder.sourceGraph.addAll(items);
                    target = builder.build();
                }
                showPrototype(target);
            }
        }
        return true;
    }

    @Override
    public final boolean onLongPress(Context context, MotionEvent motionEvent, Annotatable<?> annotatable) {
        return this.prototypeView.performLongClick();
    }

    @Override
    public final boolean isCancelable() {
        // A restart is offered only when there is history beyond the current target.
        return this.artboards.getTargetCount() > 1;
    }

    @Override
    public final void onPrimaryClicked() {
        if (!isCancelable()) {
            String str = TAG;
            int targetCount = this.artboards.getTargetCount();
            StringBuilder sb = new StringBuilder(71);
            sb.append("Restarting prototype ended up in a no-op. Artboards size is ");
            sb.append(targetCount);
            Log.w(str, sb.toString());
            return;
        }
        // History is cleared, so the restarted target becomes its only entry.
        this.artboards.targetQueue.clear();
        ArtboardTargetBuilder builder = ArtboardTarget.builder();
        builder.setArtboard(this.artboards.getInitialArtboard());
        ArtboardTarget target = builder.build();
        showPrototype(target);
    }

    @Override
    public final boolean usesPrimaryOption() {
        return ImmersiveState.immersive;
    }

    @Override
    public final void onOptionSelected() {
        // XOR with true flips the shared flag; turning it on replays the hotspot animations.
        ImmersiveState.immersive ^= true;
        if (ImmersiveState.immersive) {
            this.prototypeView.startHotspotAnimations();
        }
    }

    @Override
    public final void onDismissClicked() {
        // Skipped once the fragment is no longer added.
        if (this.fragment.isAdded()) {
            this.fragment.onToggleImmersive();
        }
    }

    public final void showPrototype(ArtboardTarget target) {
        if (target == null) {
            this.fragment.showSnackbar(R.string.emulator_artboard_not_found, -1);
            return;
        }

        // The forward transition is built from the target's transitions at 300 ms.
        Animation animation = SlideAnimationFactory.createDefaultAnimation(target.transitions, 300L);

        this.prototypeView.showArtboard(target.artboard, animation, null, false);

        PrototypeIndex galleryDataBuilder = this.artboards;
        // Pushed only if it is not already at the front, so showing the front target again, as
        // onArtboardsLoaded does with peekTarget, adds no duplicate.
        if (!Objects.equals(target, galleryDataBuilder.targetQueue.peekFirst())) {
            galleryDataBuilder.targetQueue.addFirst(target);
        }
    }
}
