package unnamed;

import android.view.View;

/** The message bar under the name some callers give it. */
public class NoticeBar extends SnackbarHandle {
    NoticeBar(View view, CharSequence text, int duration) {
        super(view, text, duration);
    }
}
