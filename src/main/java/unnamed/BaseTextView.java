package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The text view the account menu's card views build on. */
public class BaseTextView extends TextView {
    public BaseTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
