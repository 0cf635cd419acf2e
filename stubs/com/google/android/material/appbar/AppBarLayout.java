// Stand-in for Material's AppBarLayout: a vertical bar (the toolbar and what goes with it) that
// can be collapsed, moving up out of sight, and expanded again.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import unnamed.ResourceUtils2;

public class AppBarLayout extends LinearLayout {
    /** Given to the coordinator layout, which hands it to views laid out below the bar. */
    public final Behavior behavior = new Behavior(this);

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setExpanded(boolean expanded, boolean animate) {
        float offset = expanded ? 0 : -getHeight();
        if (animate) {
            animate().translationY(offset).setDuration(200L);
        } else {
            animate().cancel();
            setTranslationY(offset);
        }
    }

    /** The app bar's behaviour: reports how far the bar is moved up. */
    public static class Behavior extends ResourceUtils2 {
        private final AppBarLayout appBar;

        Behavior(AppBarLayout appBar) {
            this.appBar = appBar;
        }

        /** The bar's offset from its laid-out place, zero or negative. */
        public int N() {
            return Math.round(appBar.getTranslationY());
        }
    }
}
