/*
 * Custom view that ties three HighlightPreferences values to its state: toggleState feeds
 * setPosition, selectedColorIndex feeds setVolume and enabledFlag feeds updateCheckedState. Each
 * constructor builds three ViewSetterConsumer bindings, then bindListeners wires two click
 * listeners and registers the bindings as observers; detaching removes them and a later attach
 * re-adds them. a(cnf) pushes the current values through all three setters at once.
 */
package com.google.android.apps.improv.exoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

import unnamed.HighlightPreferences;
import unnamed.ValueChangeListener;
import unnamed.ViewClickListener;
import unnamed.ViewSetterConsumer;
import unnamed.cks;
import unnamed.cmz;
import unnamed.cnf;
import unnamed.djd;

public class MediaPlayerControlView extends djd {
    /**
     * Found by id going in bindListeners; updateCheckedState uses it without a null check.
     */
    private CheckedTextView checkedToggle;
    // The typed null argument of each ViewSetterConsumer only selects which variant it runs.
    private final ValueChangeListener<Integer> seekBinding;
    /**
     * Registered on selectedColorIndex, while seekBinding goes on toggleState and checkedBinding
     * on enabledFlag; removal uses the same pairs.
     */
    private final ValueChangeListener<Integer> volumeBinding;
    private final ValueChangeListener<Boolean> checkedBinding;
    /**
     * True while the bindings are registered; set by bindListeners so the first attach does not
     * add them twice, cleared on detach.
     */
    private boolean observersRegistered;

    public MediaPlayerControlView(Context context) {
        super(context);
        seekBinding = new ViewSetterConsumer(this, (byte[]) null);
        volumeBinding = new ViewSetterConsumer(this, (short[]) null);
        checkedBinding = new ViewSetterConsumer(this, (int[]) null);
        // Called last because it registers the final bindings, which must be assigned by then.
        bindListeners();
    }

    public MediaPlayerControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        seekBinding = new ViewSetterConsumer(this, (boolean[]) null);
        volumeBinding = new ViewSetterConsumer(this, (float[]) null);
        checkedBinding = new ViewSetterConsumer(this, (byte[][]) null);
        bindListeners();
    }

    public MediaPlayerControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        seekBinding = new ViewSetterConsumer(this, (char[][]) null);
        volumeBinding = new ViewSetterConsumer(this, (short[][]) null);
        checkedBinding = new ViewSetterConsumer(this, (int[][]) null);
        bindListeners();
    }

    public MediaPlayerControlView(Context context, AttributeSet attrs, int defStyleAttr, AttributeSet attrs2) {
        super(context, attrs, defStyleAttr, attrs2);
        seekBinding = new ViewSetterConsumer(this, (boolean[][]) null);
        volumeBinding = new ViewSetterConsumer(this);
        checkedBinding = new ViewSetterConsumer(this, (char[]) null);
        bindListeners();
    }

    private final void bindListeners() {
        // If no view with id going is in this hierarchy yet, findViewById returns null and
        // setOnClickListener throws NullPointerException.
        checkedToggle = findViewById(R.id.going);
        checkedToggle.setOnClickListener(new ViewClickListener(this, null));
        findViewById(R.id.toggle).setOnClickListener(new ViewClickListener(this));
        HighlightPreferences.toggleState.addObserver(seekBinding);
        HighlightPreferences.selectedColorIndex.addObserver(volumeBinding);
        HighlightPreferences.enabledFlag.addObserver(checkedBinding);
        observersRegistered = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // False only after a detach, so each detach/attach cycle re-adds every binding once.
        if (!observersRegistered) {
            HighlightPreferences.toggleState.addObserver(seekBinding);
            HighlightPreferences.selectedColorIndex.addObserver(volumeBinding);
            HighlightPreferences.enabledFlag.addObserver(checkedBinding);
            observersRegistered = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (observersRegistered) {
            HighlightPreferences.toggleState.removeObserver(seekBinding);
            HighlightPreferences.selectedColorIndex.removeObserver(volumeBinding);
            HighlightPreferences.enabledFlag.removeObserver(checkedBinding);
            observersRegistered = false;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void a(cnf playbackController) {
        // The setters run after super.a; a null value passes through the casts and is ignored,
        // while a value of another type throws ClassCastException.
        super.a(playbackController);
        setPosition((Integer) HighlightPreferences.toggleState.value);
        setVolume((Integer) HighlightPreferences.selectedColorIndex.value);
        updateCheckedState((Boolean) HighlightPreferences.enabledFlag.value);
    }

    public final void setPosition(Integer position) {
        cnf playbackController = m;
        if (m != null) {
            if (position != null) {
                playbackController.m(position.intValue());
            }
        }
    }

    public final void setVolume(Integer volume) {
        cnf playbackController = m;
        if (m != null) {
            if (volume != null) {
                // l() is read before q() is called, and J() runs, via a cast to cks, only when
                // that l() returned false.
                boolean isPlaying = playbackController.l();
                // Cast to float before dividing, so 75 gives 0.75f and 100 gives 1.0f; int
                // division would give 0 for 75.
                playbackController.q(new cmz(((float) volume.intValue()) / 100.0f));
                if (!isPlaying) {
                    ((cks) playbackController).J();
                }
            }
        }
    }

    public final void updateCheckedState(Boolean checkedState) {
        // A null value leaves the toggle's checked state unchanged.
        if (checkedState == null) {
            return;
        }
        checkedToggle.setChecked(checkedState);
    }
}
