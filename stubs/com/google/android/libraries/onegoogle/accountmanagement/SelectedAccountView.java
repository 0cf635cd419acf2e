// Stand-in for OneGoogle's selected-account view (Google sign-in library): shows the avatar disc,
// name and address of the account an account picker has selected.
package com.google.android.libraries.onegoogle.accountmanagement;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.libraries.onegoogle.account.disc.AccountParticleDisc;

import unnamed.AccountImageConfig;
import unnamed.AvatarImageLoader;
import unnamed.R;
import unnamed.Target;

public class SelectedAccountView extends LinearLayout {
    private final AccountParticleDisc<Object> disc;
    private final TextView name;
    private final TextView address;

    public SelectedAccountView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        disc = new AccountParticleDisc<>(context);
        int size = getResources().getDimensionPixelSize(R.dimen.account_disc_size);
        addView(disc, new LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        name = new TextView(context);
        address = new TextView(context);
        texts.addView(name);
        texts.addView(address);
        addView(texts);
    }

    /** Sets how avatars are loaded; the extras are not used by this view. */
    public final void n(AvatarImageLoader avatarLoader, AccountImageConfig accountConverter, Target extras) {
        disc.k(avatarLoader, accountConverter);
    }

    /** Shows the account, or nothing while none is selected. */
    public final void bind(Object account) {
        disc.setAccount(account);
        if (account == null) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        String id = AccountImageConfig.getAccountId(account);
        String displayName = AccountImageConfig.getDisplayInfo(account);
        name.setText(displayName != null ? displayName : id);
        address.setText(id);
    }
}
