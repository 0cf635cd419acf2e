// Stands in for ExoPlayer's SubtitleView (com.google.android.exoplayer2.ui): shows the player's
// current subtitle cues as plain text over the video.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;
import java.util.List;

public final class SubtitleView extends TextView {
    public SubtitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
    }

    /** Shows the cues, one a line; null or empty shows nothing. */
    public void a(List<?> cues) {
        setText(cues == null ? "" : TextUtils.join("\n", cues));
    }
}
