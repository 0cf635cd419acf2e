package unnamed;

import android.view.View;

/** Told of a click on an account action, with the account selected at the time. */
public interface AccountActionListener<T> {
    void onAccountClick(View view, T account);
}
