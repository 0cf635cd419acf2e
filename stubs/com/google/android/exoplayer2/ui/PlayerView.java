// Stands in for ExoPlayer's PlayerView (com.google.android.exoplayer2.ui): shows a player's video
// on a SurfaceView (d) under a subtitle view (e) and the player controls child (f, a djd), which it
// shows for i ms at a time; a tap hides the controls or asks for them.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import unnamed.cnf;
import unnamed.djd;
import unnamed.dje;

public class PlayerView extends FrameLayout {
    public final dje a;
    public final View d;
    public final SubtitleView e;
    public djd f;
    public cnf g;
    /** The controls' visibility listener the viewer set, kept to replace it later. */
    public Object h;
    /** How long the controls stay up, in ms. */
    public int i = 5000;
    /** Whether a tap hides shown controls. */
    public boolean k = true;
    /** Gives the text of player errors. */
    public Object m;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        a = new dje(this);
        d = new SurfaceView(context);
        addView(d, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        e = new SubtitleView(context);
        addView(e, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int index = 0; index < getChildCount(); index++) {
            if (getChildAt(index) instanceof djd) {
                f = (djd) getChildAt(index);
            }
        }
    }

    /** Shows the controls for i ms. */
    public final void a() {
        if (c()) {
            f.show(i);
        }
        j();
    }

    public final void showControls() {
        a();
    }

    /** Hides the controls. */
    public final void b() {
        if (c()) {
            f.hide();
        }
        j();
    }

    /** Whether there are controls to show. */
    public final boolean c() {
        return f != null;
    }

    /** Shows the controls when forced or when the player is not playing. */
    public final void e(boolean forced) {
        if (forced || g == null || !g.l()) {
            a();
        }
    }

    /** Shows the video surface while a player is set. */
    public final void g(boolean keepContent) {
        d.setVisibility(g != null || keepContent ? VISIBLE : INVISIBLE);
    }

    /** Keeps the screen on while the player plays. */
    public final void h() {
        d.setKeepScreenOn(g != null && g.l());
    }

    /** Brings the controls up to date after the player or the error text source changed. */
    public final void i() {
        if (c()) {
            f.l();
        }
    }

    /** Describes what a tap does, for accessibility. */
    public final void j() {
        setContentDescription(c() && !f.h() ? "Show player controls" : null);
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (c() && f.h()) {
            if (k) {
                b();
            }
        } else if (c()) {
            f.requestControls();
        }
        return true;
    }
}
