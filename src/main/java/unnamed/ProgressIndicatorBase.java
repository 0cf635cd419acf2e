package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** A horizontal progress bar that can wait showDelay ms before it appears. */
public class ProgressIndicatorBase extends ProgressBar {
    public int showDelay;
    public final Runnable delayedShow = () -> setVisibility(VISIBLE);

    public ProgressIndicatorBase(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
