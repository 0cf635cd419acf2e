package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Replaces the model's accounts with a new snapshot, refreshes recent accounts, then notifies
 * listeners and adapters.
 */
final class AccountsUpdateTask implements Runnable {
  private final AccountsModel accountsModel;
  private final UpdateNotifier notifier;
  private final ImmutableList accounts;

  @Override
  public final void run() {
    AccountsModel model = this.accountsModel;
    UpdateNotifier handler = this.notifier;
    ImmutableList accounts = this.accounts;
    handler.notifyUpdate();
    ImmutableList newAccounts = ImmutableList.copyOf(accounts);
    String.format("setAvailableAccounts() %d -> %d.", model.getAccountCount(), newAccounts.size());
    AccountImageConfig imageConfig = model.imageConfig;
    ImmutableList newEntries = AccountWrapper.wrapAll(newAccounts);
    boolean unchanged;
    synchronized (model.lock) {
      unchanged = ObjectUtils.sameElements(model.accounts, newEntries);
    }
    // With the same elements, only the model-changed notice goes out. Recent accounts and
    // selection stay as they are.
    if (unchanged) {
      model.notifyModelChanged();
      return;
    }
    Map<Object, AccountWrapper> map = new HashMap<>();
    int size = ((ArrayImmutableList) newEntries).size;
    for (int index = 0; index < size; index++) {
      AccountWrapper accountEntry = (AccountWrapper) newEntries.get(index);
      map.put(AccountImageConfig.getAccountId(accountEntry.account), accountEntry);
    }
    boolean selectedChanged = false;
    // Walks backwards so removals do not shift indices still to visit. A missing entry at index 0
    // clears the whole recent list. Any replacement that is not equal counts as a selection
    // change.
    for (int i = model.recentAccounts.size() - 1; i >= 0; i--) {
      AccountWrapper oldEntry = (AccountWrapper) model.recentAccounts.get(i);
      AccountWrapper newEntry = map.get(AccountImageConfig.getAccountId(oldEntry.account));
      if (newEntry != null) {
        model.recentAccounts.set(i, newEntry);
      } else if (i != 0) {
        model.recentAccounts.remove(i);
      } else {
        model.recentAccounts.clear();
      }
      selectedChanged |= !oldEntry.equals(newEntry);
    }
    ImmutableList oldAccounts;
    AccountWrapper addedEntry;
    boolean entriesChanged;
    synchronized (model.lock) {
      ImmutableListBuilder builder = new ImmutableListBuilder<>();
      synchronized (model.lock) {
        Iterator iterator = model.accounts.iterator();
        while (iterator.hasNext()) {
          builder.add(((AccountWrapper) iterator.next()).account);
        }
      }
      oldAccounts = builder.build();
      // This must run before accountsById is replaced, because the added account is found by
      // comparing the old map with the new one.
      addedEntry = (AccountWrapper) AdapterUtils.findAddedAccount(model.accountsById, map);
      model.accounts = newEntries;
      model.accountsById.clear();
      model.accountsById.putAll(map);
      entriesChanged = addedEntry == null;
    }
    // Selection callbacks fire only when no account was added. When one was added, it is selected
    // at the end instead.
    boolean selectedChanged2 = entriesChanged & selectedChanged;
    model.notifyModelChanged();
    for (Iterator listeners = model.modelListeners.iterator(); listeners.hasNext();) {
      SelectionListener listener = (SelectionListener) listeners.next();
      new ArrayList<>(oldAccounts);
      model.prepareNotify();
      if (selectedChanged2) {
        listener.onSelectionChanged(model.getSelectedAccount(), model.getSelectedPosition(), model.getOwnerCount());
      }
    }
    for (Iterator adapters = model.adapters.iterator(); adapters.hasNext();) {
      AdapterUtils adapter = (AdapterUtils) adapters.next();
      adapter.onUpdate(newAccounts);
      if (selectedChanged2) {
        adapter.onData(model.getSelectedAccount());
      }
    }
    if (addedEntry != null) {
      model.setSelectedAccount(addedEntry.account);
      DetachTimestamp.INSTANCE.reset();
    }
  }

  AccountsUpdateTask(AccountsModel accountsModel, UpdateNotifier notifier, ImmutableList accounts) {
    this.accountsModel = accountsModel;
    this.notifier = notifier;
    this.accounts = accounts;
  }
}
