/*
 * Keeps the account shown by AccountTabsFragment in step with the device's account owners. onData
 * switches to a newly chosen owner in the background; errors go to ShowErrorCallback, and
 * CleanupCallback cancels the three view models at the end. onUpdate looks for the session's
 * account in a refreshed owner list and reports a sign-out when it is absent.
 */
package unnamed;

import android.widget.Toast;

import com.google.android.apps.improv.main.activity.MainActivity;

import java.util.Objects;

final class ProjectSelectionListener extends AdapterUtils {
    final AccountTabsFragment fragment;

    @Override
    public final void onData(Object object) {
        DeviceOwner deviceOwner = (DeviceOwner) object;
        MainActivity activity = this.fragment.getMainActivity();
        // Skips a null owner, a missing MainActivity, and a choice equal to the session's current
        // account name.
        if (deviceOwner != null && activity != null && !Objects.equals(deviceOwner.accountName, this.fragment.session.getAccountName())) {
            AccountTabsFragment accountTabsFragment = this.fragment;
            AccountSelectionCallable accountSelectionCallable = new AccountSelectionCallable(activity, deviceOwner);
            ShowErrorCallback showErrorCallback = new ShowErrorCallback(this);
            CleanupCallback cleanupCallback = new CleanupCallback(accountTabsFragment);
            // The work runs on the background scheduler and its result returns on the main thread;
            // the fragment keeps the disposable.
            accountTabsFragment.addDisposable(DeferredResult.of(accountSelectionCallable).subscribeOn(Schedulers.background()).observeOn(MainSchedulers.mainThread()).onError(showErrorCallback).onFinally(cleanupCallback).start());
        }
    }

    @Override
    public final void onUpdate(CollectionUtils owners) {
        String accountName = this.fragment.session.getAccountName();
        DeviceOwner deviceOwner = (DeviceOwner) Formatter2.find(owners, new ProjectNameMatcher(accountName)).orNull();
        // When no owner matches the session's account, a short toast reports sign-out and the
        // activity reloads user data. Otherwise the found owner becomes the selected account only
        // if it differs from the one currently selected.
        if (deviceOwner == null) {
            MainActivity activity = this.fragment.getMainActivity();
            if (activity != null) {
                Toast.makeText(this.fragment.getContext(), R.string.signed_out_message, 0).show();
                activity.loadUserData();
                return;
            }
        } else if (!Objects.equals(deviceOwner, this.fragment.accountModel.a.getSelectedAccount())) {
            ((AccountsModelImpl<DeviceOwner>) this.fragment.accountModel.a).setSelectedAccount(deviceOwner);
            return;
        }
    }

    public ProjectSelectionListener(AccountTabsFragment accountTabsFragment) {
        super();
        this.fragment = accountTabsFragment;
    }
}
