// Stand-in for OneGoogle's account particle (Google account menu library): one account row, its
// avatar disc beside its name and address.
package com.google.android.libraries.onegoogle.account.particle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.libraries.onegoogle.account.disc.AccountParticleDisc;

import unnamed.ParticleAccountBinder;
import unnamed.R;
import unnamed.VisualElementTracker;

public class AccountParticle<T> extends LinearLayout {
    /** Shows the row's account in the views below. */
    public ParticleAccountBinder<T> i;
    public final AccountParticleDisc<T> j;
    /** Name. */
    public final TextView k;
    /** Address. */
    public final TextView l;
    /** Whether the row is bound to visual-element logging. */
    public boolean m;

    public AccountParticle(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        j = new AccountParticleDisc<>(context);
        int size = getResources().getDimensionPixelSize(R.dimen.account_disc_size);
        addView(j, new LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        k = new TextView(context);
        l = new TextView(context);
        texts.addView(k);
        texts.addView(l);
        addView(texts);
    }

    /** The disc logs the accounts it shows while the row is bound. */
    public final void a(VisualElementTracker tracker) {
        j.a(tracker);
    }

    public final void b(VisualElementTracker tracker) {
        j.a(null);
    }
}
