/*
 * Takes the loaded owner list from a future and pushes it into the accounts model behind the
 * updater. If the wrapped owners match the current available accounts element by element, it only
 * marks the model loaded. Otherwise it rebuilds the id map, swaps the list and map under the
 * model's lock, marks the model loaded and sends observers the new accounts. The selection then
 * moves to a newly added account if there is one; if not, it is re-pointed to the new wrapper with
 * the same id. Finally, the first owner is selected if nothing is selected.
 */
package unnamed;

import android.util.Log;

import com.google.android.libraries.onegoogle.accountmanagement.AccountsModelUpdater;
import com.google.android.libraries.onegoogle.expresssignin.ExpressSignInLayout;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Callback that applies loaded owners to the accounts model.
 */
public final class OwnersLoadCallback implements FutureCallback {
  final AccountsModelUpdater updater;

  @Override
  public final void onFailure(Throwable throwable) {
    // A failure is only logged. The model keeps its previous accounts and loaded state.
    Log.e(AccountsModelUpdater.a, "Failed to load owners", throwable);
  }

  @Override
  public final void onSuccess(Object result) {
    ImmutableList owners = (ImmutableList) result;
    LimitedAvailableAccountsModel model = (LimitedAvailableAccountsModel) updater.b;
    AccountsModelImpl accountsModel = model.internalAccountsModel;
    String.format(Locale.US, "setAvailableAccounts() %d -> %d.",
        Integer.valueOf(((ArrayImmutableList) accountsModel.getAccounts()).size),
        Integer.valueOf(owners.size()));
    ImmutableList wrappedAccounts = AccountWrapper.wrapAll(owners);
    boolean unchanged;
    synchronized (accountsModel.lock) {
      // Read under the model's lock, the same lock the model uses for availableAccounts.
      unchanged = ObjectUtils.sameElements(accountsModel.availableAccounts, wrappedAccounts);
    }
    if (unchanged) {
      accountsModel.notifyLoaded();
    } else {
      // Keyed by account id, and put overwrites, so a duplicate id keeps the later wrapper.
      // Example: owners x and y with ids 1 and 2 give {1 -> x, 2 -> y}.
      Map map = new HashMap<>();
      int count = ((ArrayImmutableList) wrappedAccounts).size;
      for (int i = 0; i < count; i++) {
        AccountWrapper wrapper = (AccountWrapper) wrappedAccounts.get(i);
        map.put(AccountImageConfig.getAccountId(wrapper.account), wrapper);
      }
      AccountWrapper addedAccount;
      synchronized (accountsModel.lock) {
        accountsModel.getAccounts();
        // The old map is compared with the new one before the old map is cleared two lines below,
        // so this call must come first.
        addedAccount = (AccountWrapper) AdapterUtils.findAddedAccount(accountsModel.accountsById, map);
        // The list and the map are replaced in one locked block, so readers holding the lock see
        // both change together.
        accountsModel.availableAccounts = wrappedAccounts;
        accountsModel.accountsById.clear();
        accountsModel.accountsById.putAll(map);
      }
      // Marks the model loaded before observers hear about the new accounts. notifyLoaded only
      // acts on the first call.
      accountsModel.notifyLoaded();
      for (Iterator iterator = accountsModel.observers.iterator(); iterator.hasNext();) {
        AdapterUtils observer = (AdapterUtils) iterator.next();
        // Each observer gets an unwrapped list freshly built by getAccounts.
        observer.onAvailableAccountsChanged(accountsModel.getAccounts());
      }
      if (addedAccount != null) {
        // The added account's id is in the new map, so setSelectedAccount accepts it.
        accountsModel.setSelectedAccount(addedAccount.account);
        SelectionTarget target = accountsModel.selectionTarget;
        if (target != null) {
          Object account = addedAccount.account;
          ExpressSignInLayout layout = target.layout;
          SignInLayoutArgs args = target.args;
          // The layout is called only when exactly one owner was loaded, and that call is posted
          // to the main thread.
          if (owners.size() == 1) {
            ActivityUtils.runOnMainThread(() -> layout.d(args, account));
          }
        }
        DetachTimestamp.INSTANCE.reset();
      } else {
        AccountWrapper selected = accountsModel.selectedAccount;
        if (selected != null) {
          // Re-selects by id in the new map. If that id is gone, map.get returns null, unwrap
          // gives null and the selection is cleared.
          accountsModel.setSelectedAccount(AccountsModelImpl.unwrap(
              (AccountWrapper) map.get(AccountImageConfig.getAccountId(selected.account))));
        }
      }
    }

    // Runs after either branch. Example: if the selection was just cleared and the owners are [x,
    // y], x becomes selected.
    if (!owners.isEmpty() && model.internalAccountsModel.getSelectedAccount() == null) {
      Object firstOwner = owners.get(0);
      Objects.requireNonNull(firstOwner);
      model.internalAccountsModel.setSelectedAccount(firstOwner);
    }

    owners.isEmpty();
  }

  public OwnersLoadCallback(AccountsModelUpdater accountsModelUpdater) {
      updater = accountsModelUpdater;
  }
}
