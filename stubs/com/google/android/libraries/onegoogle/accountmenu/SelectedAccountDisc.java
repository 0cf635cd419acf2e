// Stand-in for OneGoogle's selected-account disc (Google account menu library): the toolbar
// button that shows the selected account as a round particle disc and opens the account menu.
package com.google.android.libraries.onegoogle.accountmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.google.android.libraries.onegoogle.account.disc.AccountParticleDisc;

import unnamed.AccountModel;
import unnamed.R;

public class SelectedAccountDisc<T> extends FrameLayout {
    /** The disc drawing the selected account. */
    public final AccountParticleDisc<T> b;
    /** The model whose selection the disc shows; set when the disc is bound. */
    public AccountModel<T> e;

    public SelectedAccountDisc(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setFocusable(true);
        b = new AccountParticleDisc<>(context);
        int size = getResources().getDimensionPixelSize(R.dimen.account_disc_size);
        addView(b, new LayoutParams(size, size, Gravity.CENTER));
    }
}
