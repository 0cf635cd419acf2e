// Stand-in for the support library's TooltipCompat: the framework shows view tooltips itself.
package android.support.v7.widget;

import android.view.View;

public class TooltipCompat {
    private TooltipCompat() {}

    public static void setTooltipText(View view, CharSequence tooltipText) {
        view.setTooltipText(tooltipText);
    }
}
