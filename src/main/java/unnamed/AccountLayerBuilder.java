package unnamed;

import android.view.View;

/** Collects an AccountLayer; null means not set yet. */
public final class AccountLayerBuilder<T> {
    public AccountImageConfig accountConverter;
    public ImageRetriever<T> avatarRetriever;
    public View.OnClickListener onAddAccount;
}
