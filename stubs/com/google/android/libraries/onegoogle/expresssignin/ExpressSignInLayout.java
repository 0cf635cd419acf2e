// Stand-in for OneGoogle's express sign-in layout (Google sign-in library): shows the selected
// device account with a continue button, the other accounts on demand, and a button to add an
// account. The fragment that inflates it wires the listeners and the accounts model.
package com.google.android.libraries.onegoogle.expresssignin;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.libraries.onegoogle.accountmanagement.SelectedAccountView;

import unnamed.AccountImageConfig;
import unnamed.AccountMenuSetup;
import unnamed.LoggedEvent;
import unnamed.MessageBuilder;
import unnamed.R;
import unnamed.SignInLayoutArgs;
import unnamed.VisualElementTracker;

public class ExpressSignInLayout extends LinearLayout {
    /** Whether the user may pick another account than the selected one. */
    public boolean b;
    public AccountMenuSetup c;
    /** Continue button. */
    public Button d;
    /** The other accounts, shown while expanded. */
    public RecyclerView e;
    public SelectedAccountView f;
    /** The selected-account header; tapping it expands the list or continues. */
    public View g;
    /** Add-account button. */
    public Button h;
    /** Colour of the logo, where the logo feature is on. */
    public int l;
    public boolean expanded;
    private int otherAccountRows;
    private VisualElementTracker tracker;

    public ExpressSignInLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        l = context.getColor(R.color.primary_google_default);
    }

    /** Adds the account views below the logo and title that the inflated layout holds. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Context context = getContext();
        f = new SelectedAccountView(context);
        g = f;
        e = new RecyclerView(context);
        e.setLayoutManager(new LinearLayoutManager(context));
        e.setVisibility(GONE);
        h = new Button(context);
        h.setText(R.string.expresssignin_add_account);
        d = new Button(context);
        d.setEnabled(false);
        addView(g, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(e, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(h);
        addView(d);
    }

    /** Keeps the tracker the fragment bound this layout to, so the binding ends with the view. */
    public final void a(VisualElementTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (tracker != null) {
            tracker.unbind(this);
        }
    }

    /** The account list's row count changed. */
    public final void e(int rows) {
        otherAccountRows = rows;
        if (rows == 0) {
            setExpanded(false);
        }
    }

    public final void setExpanded(boolean expand) {
        expanded = expand && b && otherAccountRows > 0;
        e.setVisibility(expanded ? VISIBLE : GONE);
    }

    /** Shows the model's selected account; continuing needs one. */
    public final void i() {
        Object selected = c.accountsModel.getSelectedAccount();
        f.bind(selected);
        d.setVisibility(selected != null ? VISIBLE : GONE);
        d.setEnabled(selected != null);
        if (selected != null) {
            String displayName = AccountImageConfig.getDisplayInfo(selected);
            d.setText(getResources().getString(R.string.expresssignin_continue_as,
                    displayName != null ? displayName : AccountImageConfig.getAccountId(selected)));
        }
    }

    /** Continues sign-in with an account the user has just added. */
    public final void d(SignInLayoutArgs args, Object account) {
        args.continueWith(account);
    }

    /** The event the account list's rows log, before the list sets each event's type. */
    public static LoggedEvent k() {
        MessageBuilder builder = LoggedEvent.DEFAULT_INSTANCE.createBuilder();
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        LoggedEvent event = (LoggedEvent) builder.instance;
        // Source 1 is this screen, kind 1 the account list (EventEnums, ClientEnums).
        event.sourceValue = 1;
        event.kindValue = 1;
        return (LoggedEvent) builder.build();
    }
}
