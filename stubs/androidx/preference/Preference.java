// Stand-in for androidx Preference: one settings entry with a key, title and summary, read from
// its XML attributes; clicking it tells its listener.
package androidx.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import unnamed.LicenseMenuListener;
import unnamed.PreferenceScreenManager;

public class Preference {
    private static final int[] ATTRS = {android.R.attr.key, android.R.attr.title, android.R.attr.summary};

    private final String key;
    private final CharSequence title;
    private CharSequence summary;
    PreferenceScreenManager manager;
    /** Told when the preference is clicked. */
    public LicenseMenuListener n;
    /** Told when what the row shows changes, so a shown row is redrawn. */
    public Runnable changeListener;

    public Preference(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        key = a.getString(0);
        title = a.getText(1);
        summary = a.getText(2);
        a.recycle();
    }

    public String getKey() {
        return key;
    }

    public CharSequence getTitle() {
        return title;
    }

    public CharSequence getSummary() {
        return summary;
    }

    /** Sets the summary. */
    public void k(CharSequence summary) {
        this.summary = summary;
        if (changeListener != null) {
            changeListener.run();
        }
    }

    public void performClick() {
        if (n != null) {
            n.open();
        }
    }

    /** Attaches the preference to the manager that stores its value. */
    public void x(PreferenceScreenManager manager) {
        this.manager = manager;
    }

    /** Detaches the preference from its manager. */
    public void z() {
        manager = null;
    }

    /** Restores the state saved for this preference (and its children) under their keys. */
    public void J(Bundle container) {}
}
