/*
 * Custom action bar title that swaps between a title-only layout and a title-plus-subtitle layout
 * inflated into itself. setTexts reads whether subtitleView is null to tell which layout is
 * showing. Each swap starts a TitleTransition before the children are replaced.
 * ActionBarTitleHelper keeps the public title field, and this class never writes it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ActionBarTitleView extends LinearLayout {
    public CharSequence title;
    private TextView subtitleView;
    private TextView titleView;

    public ActionBarTitleView(final Context context) {
        super(context, null, 0);
        // Attaches the title-only layout directly to this view. subtitleView stays null whenever
        // that layout has no view with the subtitle id.
        LayoutInflater.from(context).inflate(R.layout.action_bar_title, (ViewGroup)this, true);
        this.titleView = (TextView)this.findViewById(R.id.action_bar_title);
        this.subtitleView = (TextView)this.findViewById(R.id.action_bar_subtitle);
    }

    public final void setTexts(final CharSequence text, final CharSequence text2) {
        // Throws NullPointerException for a null title, so callers must pass at least an empty
        // string.
        text.getClass();
        // While the title-only layout is showing, a null subtitle only updates the text, and a
        // non-null one swaps to the two-line layout.
        if (this.subtitleView == null) {
            if (text2 == null) {
                this.titleView.setText(text);
            }
            else {
                // Inflated without attaching, so it can be added after the old children are
                // removed.
                final ViewGroup group = (ViewGroup)LayoutInflater.from(this.getContext()).inflate(R.layout.action_bar_title_subtitle, (ViewGroup)this, false);
                final TitleTransition transition = new TitleTransition(null);
                transition.setOrdering(0);
                // Must run before removeAllViews and addView so the transition sees both the old
                // and the new children.
                TransitionUtil.beginDelayedTransition(this, transition);
                this.removeAllViews();
                this.addView(group);
                this.titleView = (TextView)group.findViewById(R.id.action_bar_title);
                this.subtitleView = (TextView)group.findViewById(R.id.action_bar_subtitle);
                this.titleView.setText(text);
                this.subtitleView.setText(text2);
            }
        }
        else if (text2 == null) {
            final ViewGroup group2 = (ViewGroup)LayoutInflater.from(this.getContext()).inflate(R.layout.action_bar_title, (ViewGroup)this, false);
            final TitleTransition transition2 = new TitleTransition(null);
            transition2.setOrdering(0);
            TransitionUtil.beginDelayedTransition(this, transition2);
            this.removeAllViews();
            this.addView(group2);
            // A null subtitleView marks the title-only state for the next call.
            this.subtitleView = null;
            this.titleView = (TextView)group2.findViewById(R.id.action_bar_title);
            this.titleView.setText(text);
        }
        else {
            // Both views already exist, so only the texts change. 0 is View.VISIBLE.
            this.titleView.setVisibility(0);
            this.titleView.setText(text);
            this.subtitleView.setText(text2);
        }
    }
}
