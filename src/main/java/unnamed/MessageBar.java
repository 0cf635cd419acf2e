package unnamed;

import android.view.View;

/** The message bar under the name some callers give it. */
public final class MessageBar extends NoticeBar {
    MessageBar(View view, CharSequence text, int duration) {
        super(view, text, duration);
    }
}
