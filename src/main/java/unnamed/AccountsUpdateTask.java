/*
 * Applies a freshly loaded account list to the accounts model on whatever thread runs it;
 * OwnersCallback posts it to the main handler. The task wraps the accounts and stops early if they
 * match the stored wrapped list. Otherwise it re-points the selection through an id index, then
 * swaps availableAccounts and accountsById under model.lock. Observers are told only after that
 * swap. An entry that AdapterUtils.findAddedAccount reports as new becomes the selected account
 * last.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class AccountsUpdateTask implements Runnable {
  private final AccountsModel accountsModel;
  private final UpdateNotifier notifier;
  private final ImmutableList accounts;

  @Override
  public final void run() {
    AccountsModelImpl model = (AccountsModelImpl) this.accountsModel;
    UpdateNotifier handler = this.notifier;
    ImmutableList accounts = this.accounts;
    handler.notifyUpdate();
    ImmutableList newAccounts = ImmutableList.copyOf(accounts);
    String.format("setAvailableAccounts() %d -> %d.", model.getAccounts().size(), newAccounts.size());
    AccountImageConfig imageConfig = model.accountConverter;
    ImmutableList newEntries = AccountWrapper.wrapAll(newAccounts);
    boolean unchanged;
    // The stored list is read under model.lock so the comparison never sees it halfway through the
    // swap further down.
    synchronized (model.lock) {
      unchanged = ObjectUtils.sameElements(model.availableAccounts, newEntries);
    }
    // An unchanged list still signals loaded, but it leaves the selection, the index and the
    // observers untouched.
    if (unchanged) {
      model.notifyLoaded();
      return;
    }
    // Id-to-entry index for the new list; if two entries share an id, HashMap.put keeps the later
    // one.
    Map<Object, AccountWrapper> map = new HashMap<>();
    int size = ((ArrayImmutableList) newEntries).size;
    for (int index = 0; index < size; index++) {
      AccountWrapper accountEntry = (AccountWrapper) newEntries.get(index);
      map.put(AccountImageConfig.getAccountId(accountEntry.account), accountEntry);
    }
    boolean selectedChanged = false;
    // The model keeps only the selected account (the head of the recent list): it is pointed at
    // the new entry with its id, or cleared when that id is gone. Any replacement that is not
    // equal counts as a selection change.
    AccountWrapper oldEntry = model.selectedAccount;
    if (oldEntry != null) {
      AccountWrapper newEntry = map.get(AccountImageConfig.getAccountId(oldEntry.account));
      model.selectedAccount = newEntry;
      selectedChanged |= !oldEntry.equals(newEntry);
    }
    ImmutableList oldAccounts;
    AccountWrapper addedEntry;
    boolean entriesChanged;
    synchronized (model.lock) {
      ImmutableListBuilder builder = new ImmutableListBuilder<>();
      // Re-entering the same monitor is allowed in Java, so this inner block does not block the
      // thread that already holds model.lock.
      synchronized (model.lock) {
        Iterator iterator = model.availableAccounts.iterator();
        while (iterator.hasNext()) {
          builder.add(((AccountWrapper) iterator.next()).account);
        }
      }
      oldAccounts = builder.build();
      // Must run before accountsById is cleared, because it compares the previous index with the
      // new map.
      addedEntry = (AccountWrapper) AdapterUtils.findAddedAccount(model.accountsById, (Map) map);
      model.availableAccounts = newEntries;
      model.accountsById.clear();
      model.accountsById.putAll(map);
      entriesChanged = addedEntry == null;
    }
    // True only when nothing was added and the selection changed, for example when the selected
    // account disappeared. When an entry was added, the selection is set from addedEntry below
    // instead.
    boolean selectedChanged2 = entriesChanged & selectedChanged;
    model.notifyLoaded();
    // The model's observers are its only listeners: they get the list and, on a selection
    // change, the selected account.
    for (Iterator adapters = model.observers.iterator(); adapters.hasNext();) {
      AdapterUtils adapter = (AdapterUtils) adapters.next();
      adapter.onUpdate(newAccounts);
      if (selectedChanged2) {
        adapter.onData(model.getSelectedAccount());
      }
    }
    // Runs after every observer has received the new list.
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
