/*
 * Lists the accounts from an AccountsModel, without the selected one, followed by footer action
 * rows. Attaching to a RecyclerView registers a model observer and a footer observer, takes
 * snapshots of the selection and the accounts, and builds the rows. Later updates change
 * selectedAccount, availableAccounts or footerItems, and each change dispatches a computed diff.
 * View type 0 is an account row and type 1 a footer row, and every footer position follows all
 * account positions. Detaching unregisters both observers and clears the account rows.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.libraries.onegoogle.account.particle.AccountParticle;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Adapter for rendering a list of clickable accounts. */
public final class AccountsAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private final Context context;
  private final AccountItemEvents<T> clickHandler;
  private final VisualElementTracker visualElements;
  private final ColorResolver colorResolver;
  private final Target particleState;
  private final boolean allowRings;
  private final AvatarImageLoader<T> imageLoader;
  public final AccountImageConfig accountConverter;
  private final AccountsModel<T> accountsModel;
  /**
   * Extra horizontal padding added to both the start and end of account rows, and to the start of
   * footer rows.
   */
  private final int padding;

  /**
   * The accounts shown in positions 0 to items.size() - 1. Only refreshItems replaces them while
   * attached.
   */
  private final List<T> items = new ArrayList<>();
  private final AdapterUtils modelObserver = new AccountsModelObserver(this);
  public ImmutableList<SimpleActionSpec> footerItems = ImmutableList.of();
  private final ObservableValue<ImmutableList<SimpleActionSpec>> footerSource;
  private final ValueObserver<ImmutableList<SimpleActionSpec>> footerListener = new AccountsChangeListener(this);
  /**
   * Set on attach and by SelectionUpdateTask. refreshItems leaves this account out of items.
   */
  public T selectedAccount;
  /**
   * Null until onAttachedToRecyclerView. refreshItems copies it, so calling refreshItems earlier
   * throws NullPointerException.
   */
  public ImmutableList<T> availableAccounts;

  public AccountsAdapter(
      Context context,
      ExpressSignInConfig<T> config,
      ObservableValue<ImmutableList<SimpleActionSpec>> footerItems,
      AccountItemHandler<T> accountItemHandler,
      LoggedEvent accountItemEventPrototype,
      VisualElementTracker visualElements,
      int padding,
      Target particleState) {
    this.context = Objects.requireNonNull(context);
    imageLoader = Objects.requireNonNull(config.avatarImageLoader);
    accountConverter = Objects.requireNonNull(config.accountConverter);
    accountsModel = Objects.requireNonNull(config.accountsModel);
    // accountClass is only checked for null here and is not kept.
    Objects.requireNonNull(config.accountClass);
    allowRings = config.allowRings;
    footerSource = footerItems;
    this.visualElements = visualElements;
    this.particleState = particleState;
    // Built once, so every account row shares the same prebuilt impression and click events.
    clickHandler =
        new AccountItemEvents<>(
            accountsModel,
            Objects.requireNonNull(config.eventLogger),
            Objects.requireNonNull(accountItemEventPrototype),
            visualElements,
            accountItemHandler);
    colorResolver = new ColorResolver(context);
    this.padding = padding;
  }

  public final void refreshItems() {
    // refreshItems changes items and dispatches adapter updates, so it is confined to the main
    // thread.
    ThreadChecks.checkMainThread();

    // The old list is copied before items is cleared, so the diff compares against what is
    // currently displayed.
    List<T> oldAccounts = new ArrayList<>(items);
    List<T> newAccounts = new ArrayList<>(availableAccounts);

    // The selected account is not listed.
    if (selectedAccount != null) {
      // remove uses equals and drops only the first match. Example: accounts [a, b, c] with b
      // selected give the rows [a, c].
      newAccounts.remove(selectedAccount);
    }

    // The diff is computed first. items is replaced before dispatch, so the adapter already
    // reports the new list when the RecyclerView receives the changes.
    DiffOutcome listUpdateCallback =
            ListDiffer.calculate(new AccountDiffCallback(oldAccounts, newAccounts));

    items.clear();
    items.addAll(newAccounts);

    listUpdateCallback.dispatchTo(this);
  }

  @Override
  public final int getItemCount() {
    // Example: 3 accounts and 2 footer items give 5 rows, with positions 3 and 4 as footer rows.
    return items.size() + footerItems.size();
  }

  @Override
  public final int getItemViewType(int position) {
    // This relies on every account row preceding the footer rows.
    return position < items.size() ? 0 : 1;
  }

  @Override
  public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
    // The model does not report its initial values to a new observer, so the selection and
    // accounts are read right after registering.
    accountsModel.addObserver(modelObserver);
    selectedAccount = accountsModel.getSelectedAccount();
    availableAccounts = ImmutableList.copyOf(accountsModel.getAccounts());
    // The footer observer stays registered until onDetachedFromRecyclerView removes it.
    footerSource.observeForever(footerListener);
    refreshItems();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof AccountParticleState) {
      AccountParticleState particleHolder = (AccountParticleState) holder;
      AccountItemEvents<T> clickHandler = this.clickHandler;
      // Only type 0 holders reach this branch, and getItemViewType gives type 0 only for positions
      // below items.size(), so this index is within range.
      T account = items.get(position);
      VisualElementTracker visualElements = clickHandler.visualElements;
      // Paired with the reset to false in onViewRecycled.
      particleHolder.particle.m = true;
      ((AccountParticleState<T>) particleHolder).particle.a(visualElements);

      // The listener captures this account, so a click reports the account bound at this time.
      View.OnClickListener clickListener = new AccountClickListener(clickHandler, account);
      ((AccountParticleState<T>) particleHolder).particle.i.a(account);
      Target particleState = ((AccountParticleState<T>) particleHolder).particleState;

      ((AccountParticleState<T>) particleHolder).updateContentDescription();
      particleHolder.itemView.setOnClickListener(clickListener);

      AccountParticle particle = (AccountParticle) particleHolder.itemView;
      // Every bind restores full opacity on these three child views, so a reused view does not
      // keep an earlier alpha.
      particle.k.setAlpha(1.0f);
      particle.l.setAlpha(1.0f);
      particle.j.setAlpha(1.0f);
    } else if (holder instanceof ActionViewHolder) {
      ((ActionViewHolder) holder).bind(footerItems.get(position - items.size()));
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == 0) {
      // Inflated through a theme wrapper so the row takes its attributes from that style.
      AccountParticle disc =
          (AccountParticle) LayoutInflater.from(new ContextThemeWrapper(parent.getContext(),
                  R.style.ExpressSignInEventLoggingWrapper))
                  .inflate(R.layout.ee_multi_account_item, parent, false);
      // Start padding grows by a dimension delta plus padding, and end padding by padding alone.
      // Top and bottom padding stay as inflated.
      ViewSupport.setPaddingRelative(
          disc,
          ViewSupport.getPaddingStart(disc)
              + disc
                  .getResources()
                  .getDimensionPixelSize(R.dimen.ee_multi_account_item_start_padding_delta)
              + padding,
          disc.getPaddingTop(),
          ViewSupport.getPaddingEnd(disc) + padding,
          disc.getPaddingBottom());
      return new AccountParticleState<>(disc, accountConverter, imageLoader, allowRings, particleState, null, null);
    } else {
      // The colors are resolved from the theme each time a footer holder is created.
      ActionViewHolderAttributes combinedResolver =
          ActionViewHolderAttributes.create(
              colorResolver.resolve(ThemeColor.COLOR_ON_SURFACE),
              colorResolver.resolve(ThemeColor.TEXT_PRIMARY),
              colorResolver.resolve(ThemeColor.COLOR_PRIMARY_GOOGLE),
              colorResolver.resolve(ThemeColor.COLOR_ON_PRIMARY_GOOGLE));
      ActionViewHolder actionViewHolder = new ActionViewHolder(context, visualElements, parent, combinedResolver);
      actionViewHolder.adjustStartPadding(padding);
      return actionViewHolder;
    }
  }

  @Override
  public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    // Reverses the registrations made in onAttachedToRecyclerView. Clearing items leaves only
    // footer rows counted.
    footerSource.removeObserver(footerListener);
    accountsModel.removeObserver(modelObserver);
    items.clear();
  }

  @Override
  public final void onViewRecycled(RecyclerView.ViewHolder holder) {
    // Reverses the bind step: the particle is unbound from the visual element tracker and m is set
    // back to false.
    if (holder instanceof AccountParticleState) {
      AccountParticleState particleHolder = (AccountParticleState) holder;
      AccountItemEvents clickHandler = this.clickHandler;
      VisualElementTracker visualElements = clickHandler.visualElements;
      ((AccountParticleState<T>) particleHolder).particle.b(visualElements);
      ((AccountParticleState<T>) particleHolder).particle.m = false;
    } else if (holder instanceof ActionViewHolder) {
      ((ActionViewHolder) holder).unbind();
    }
  }
}
