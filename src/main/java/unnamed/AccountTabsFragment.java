/*
 * Builds a three-tab pager screen with an account menu, a toolbar menu and a loading spinner.
 * onCreateView wires the pager, tabs and spinner, then rebuilds accountModel with Settings and
 * Help actions and creates the account change listener; it must run before onStart, which
 * registers that listener on the rebuilt model. onViewCreated fetches one view model per tab and
 * observes each one's secondData. onPageSelected records the tab and shows or hides the spinner
 * from that tab's current data through updateLoadingState. onCreateOptionsMenu binds the
 * selected-account disc to the model, and onOptionsItemSelected handles search, the sandbox dialog
 * and a single project creation.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.TooltipCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.libraries.onegoogle.account.disc.AccountParticleDisc;
import com.google.android.libraries.onegoogle.accountmenu.AccountSelectionRestorer;
import com.google.android.libraries.onegoogle.accountmenu.SelectedAccountDisc;
import com.google.android.libraries.onegoogle.accountmenu.gmshead.GmsheadAccountsModelUpdater;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AccountTabsFragment extends TabbedPagerFragment {

  public static final String TAG = AccountTabsFragment.class.getSimpleName();
  /**
   * Set on the first select-action click; nothing here clears it, so this fragment instance sends
   * at most one create request.
   */
  public final AtomicBoolean clickGuard = new AtomicBoolean();

  public ViewModelFactory viewModelFactory;

  public GmsheadAccountsModelUpdater accountsModelUpdater;
  /**
   * Must be set before onCreateView, which replaces it with a rebuilt model holding the custom
   * actions; onStart, onStop and the menu code all use the rebuilt one.
   */
  public AccountModel<DeviceOwner> accountModel;
  /**
   * Index of the last page passed to onPageSelected.
   */
  public int selectedTab;
  /**
   * Created in onCreateView and observed on the model only between onStart and onStop.
   */
  private AdapterUtils accountChangeListener;

  /**
   * Tabs 0, 1 and 2 read their loading state from homeViewModel, contentViewModel and
   * historyViewModel, in that order.
   */
  public BaseViewModel homeViewModel;
  public BaseViewModel contentViewModel;
  public BaseViewModel historyViewModel;

  private LinearProgressIndicator progressIndicator;
  public View clickableView;

  @Override
  public View onCreateView(
    LayoutInflater inflater,
    ViewGroup container,
    Bundle savedInstanceState) {
    Context context = C();
    int dimensionFlag = DimensionUtil.a;
    am(DimensionUtil.a(R.transition.account_tabs_reenter, context));
    ak(DimensionUtil.a(R.transition.account_tabs_exit, C()));
    ap(false);
    aq(true);
    // attachToRoot is false because the fragment framework attaches the returned view to the
    // container itself.
    rootView = inflater.inflate(R.layout.activity_navigation_tabbed, container, false);

    Toolbar toolbar = rootView.findViewById(R.id.toolbar);
    setToolbar(toolbar);
    applyImmersiveMode();

    viewPager = rootView.findViewById(R.id.pager);
    ProjectPagerAdapter fragmentPagerAdapter = new ProjectPagerAdapter(this, L());
    viewPager.c(fragmentPagerAdapter);
    tabLayout = rootView.findViewById(R.id.tabs);
    // Tabs are shown and linked to the pager only when the layout contains them.
    if (tabLayout != null) {
      tabLayout.setVisibility(View.VISIBLE);
      tabLayout.g(viewPager);
    }
    // Registers this fragment for page callbacks; without it onPageSelected would never refresh
    // the spinner.
    viewPager.h(this);
    VisualElement visualElement = AccessibilityHelper.getVisualElementTag(viewPager);
    // When the pager carries a visual-element tag, its metadata comes from the project, so logged
    // impressions carry project data.
    if (visualElement != null) {
      visualElement.metadataSource = project;
    }
    progressIndicator = rootView.findViewById(R.id.spinner);
    clickableView = rootView.findViewById(R.id.clickable_view);
    clickableView.setClickable(true);
    N(true);

    // Set up account menu
    AccountModel<DeviceOwner> model = accountModel;
    Context builderContext = C();
    AccountModelBuilder<DeviceOwner> modelBuilder = new AccountModelBuilder<>(model);
    // The builder keeps the application context, which outlives this fragment.
    modelBuilder.a = builderContext.getApplicationContext();
    AccountActionListBuilder<DeviceOwner> actionListBuilder =
        new AccountActionListBuilder<>(accountModel.c);

    // Settings action
    Context settingsContext = C();
    ProjectMenuClickListener settingsListener = new ProjectMenuClickListener(this, null);
    Drawable settingsIcon = settingsContext.getDrawable(R.drawable.ic_settings);
    // Fails at once if the drawable resource cannot be loaded, rather than building an action with
    // no icon.
    Objects.requireNonNull(settingsIcon);
    String settingsLabel = settingsContext.getString(R.string.settings_title);
    CustomAccountActionBuilder settingsBuilder = CustomAccountAction.a();
    settingsBuilder.d(R.id.og_action_settings);
    settingsBuilder.c(settingsIcon);
    settingsBuilder.e(settingsLabel);
    settingsBuilder.g(90537);
    settingsBuilder.f(settingsListener);
    settingsBuilder.h(true);
    settingsBuilder.b(ezz.SETTINGS);
    CustomAccountAction settingsAction = settingsBuilder.a();

    // Help and feedback action
    Context helpContext = C();
    ProjectMenuClickListener helpListener = new ProjectMenuClickListener(this);
    Drawable helpIcon = helpContext.getDrawable(R.drawable.ic_help);
    Objects.requireNonNull(helpIcon);
    CustomAccountActionBuilder helpBuilder = CustomAccountAction.a();
    helpBuilder.d(R.id.og_action_help);
    helpBuilder.c(helpIcon);
    helpBuilder.e(helpContext.getString(R.string.help_and_feedback));
    helpBuilder.g(90538);
    helpBuilder.f(helpListener);
    helpBuilder.h(true);
    helpBuilder.b(ezz.HELP_AND_FEEDBACK);

    // The menu lists Settings first and Help second, the order given here.
    actionListBuilder.b(hzi.l(settingsAction, helpBuilder.a()));
    modelBuilder.c = actionListBuilder.a();
    // Build the model.
    accountModel = modelBuilder.a();
    // Both observers follow the fragment lifecycle, so they need the rebuilt model assigned just
    // above.
    getLifecycle().addObserver(new AccountSelectionRestorer<>(C(), accountModel));
    getLifecycle().addObserver(accountsModelUpdater);
    accountChangeListener = new ProjectSelectionListener(this);
    return rootView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    homeViewModel =
      ViewModelUtil.get(OwnedViewModel.class, viewModelFactory,
          cb());
    contentViewModel =
      ViewModelUtil.get(RecentViewModel.class, viewModelFactory,
              cb());
    historyViewModel =
        ViewModelUtil.get(SharedViewModel.class, viewModelFactory,
                cb());

    // The typed null argument only picks a ProjectStateObserver constructor overload; each of the
    // three view models gets a different one.
    homeViewModel.secondData.c(u(), new ProjectStateObserver(this, (byte[]) null));
    contentViewModel.secondData.c(u(), new ProjectStateObserver(this));
    historyViewModel.secondData.c(u(), new ProjectStateObserver(this, (char[]) null));
  }

  @Override
  public void onPageSelected(int tab) {
    selectedTab = tab;

    // Any index other than 0, 1 or 2 leaves the spinner as it was.
    switch (tab) {
      case 0:
        updateLoadingState(homeViewModel.secondData.getValue());
        break;
      case 1:
        updateLoadingState(contentViewModel.secondData.getValue());
        break;
      case 2:
        updateLoadingState(historyViewModel.secondData.getValue());
        break;
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    Context context = E();
    // The action bar is updated only when the host is a HostActivity and its h() is non-null; the
    // title becomes an empty string and the navigation icon is set.
    if (context instanceof HostActivity) {
      HostActivity activity = (HostActivity) context;
      if (activity.h() != null) {
        ActionBarTitleHelper.updateActionBar(
          activity, "", /* collaborator= */ null);
        ActionBarTitleHelper.setActionBarIcon(activity, context.getDrawable(R.drawable.navigation_icon));
      }
    }
    accountModel.a.addObserver(accountChangeListener);
  }

  @Override
  public void onStop() {
    // Removed before super.onStop() so no account change reaches the fragment once it is stopped.
    accountModel.a.removeObserver(accountChangeListener);
    super.onStop();
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.navigation, menu);
    MenuItem item = menu.findItem(R.id.accounts_list_menu_item);
    item.setActionView(R.layout.account_disc_view);
    SelectedAccountDisc selectedAccountDisc =
        item.getActionView().findViewById(R.id.selected_account_disc);
    AccountModel<DeviceOwner> model = accountModel;
    ImageUtils.ensureMainThread();
    AccountMenuController accountMenuController =
        new AccountMenuController<>(
          /* fragment= */ this, model, selectedAccountDisc);
    ImageUtils.ensureMainThread();
    // Disc binding: the disc is given the model, and the disc's particle view gets its avatar
    // loader and image config.
    accountMenuController.a.K();
    // Binding logic for the account button.
    ActivityFragment menuFragment = accountMenuController.a;
    AccountModel menuModel = accountMenuController.b;
    SelectedAccountDisc menuDisc = accountMenuController.c;
    ImageUtils.ensureMainThread();
    AccountButtonController accountButtonController =
        new AccountButtonController<>(
                          menuDisc,
                          new AccountButtonState<>(
              menuFragment.L(),
              menuModel),
          menuModel);
    AccountActions actions = accountMenuController.b.c.f;

    // Bind the selected account disc to the account model.
    AccountDiscBinder discBinder = accountMenuController.d;
    SelectedAccountDisc boundDisc = discBinder.b;
    AccountModel boundModel = discBinder.a;
    boundDisc.e = boundModel;
    boundModel.l.bind(boundDisc, 75245);
    boundDisc.b.a(boundModel.l);
    boundDisc.b.b(boundModel.f.a);
    AccountParticleDisc particleDisc = boundDisc.b;
    AvatarLoader avatarLoader = boundModel.h;
    AccountImageConfig accountConverter = boundModel.n;
    Class accountClass = boundModel.i;
    particleDisc.k(avatarLoader, accountConverter);
    boundDisc.getResources().getDimensionPixelSize(R.dimen.account_disc_size);
    boundDisc.b.f();
    AccountMenuConfig menuConfig = boundModel.c;
    OptionalValue firstConfigOption = menuConfig.a;
    OptionalValue secondConfigOption = menuConfig.d;
    View.OnAttachStateChangeListener discListener = new DiscAttachListener(discBinder, null);
    View.OnAttachStateChangeListener secondDiscListener = new DiscAttachListener(discBinder);
    discBinder.b.addOnAttachStateChangeListener(discListener);
    discBinder.b.addOnAttachStateChangeListener(secondDiscListener);
    // An attach listener only hears later attach events, so a disc that is already attached gets
    // the callbacks invoked by hand.
    if (AccessibilityCompat.isAttachedToWindow(discBinder.b)) {
      discListener.onViewAttachedToWindow(discBinder.b);
      secondDiscListener.onViewAttachedToWindow(discBinder.b);
    }

    accountButtonController.d =
      new AccountButtonCallback(accountMenuController);
    ImageUtils.ensureMainThread();
    AccountButtonObserver buttonObserver = new AccountButtonObserver(accountButtonController);
    View.OnAttachStateChangeListener buttonListener =
        new ButtonAttachListener(accountButtonController, buttonObserver, null);
    accountButtonController.a.addOnAttachStateChangeListener(buttonListener);
    // Same catch-up as for the disc: the button listener is run now if the button is already
    // attached.
    if (AccessibilityCompat.isAttachedToWindow(accountButtonController.a)) {
      buttonListener.onViewAttachedToWindow(accountButtonController.a);
    }
    accountButtonController.a.setEnabled(accountButtonController.b.a);
    AccountButtonState buttonState = accountButtonController.c;
    // Clicking the account button opens the menu through this opener, built from the button
    // state's fields.
    AccountMenuOpener menuOpener = new AccountMenuOpener<>(buttonState.b, buttonState.a);
    accountButtonController.a.setOnClickListener(
        new AccountButtonClickListener(accountButtonController, menuOpener));

    TooltipCompat.setTooltipText(selectedAccountDisc, I(R.string.account_button_description));
    MenuItem sandboxItem = menu.findItem(R.id.action_sandbox);
    // The sandbox item is shown only in debuggable or internal builds.
    sandboxItem.setVisible(BitmapUtils.isDebuggable(C()) || BitmapUtils.isInternalBuild(C()));
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_search) {
      // Search replaces the current fragment in the host's fragment manager, using the search
      // fragment's simple class name as tag.
      FragmentUtils.replaceFragmentWithTag(E().cm(),
          new ProjectSearchFragment(), null,
          ProjectSearchFragment.class.getSimpleName());
      return true;
    }
    if (item.getItemId() == R.id.action_sandbox) {
      SandboxDialogFragment sandboxDialogFragment = new SandboxDialogFragment();
      sandboxDialogFragment.d(K(), SandboxDialogFragment.class.getSimpleName());
      return true;
    }
    if (item.getItemId() == R.id.action_select) {
      // Only the first click creates a project.
      if (!clickGuard.getAndSet( /* newValue= */ true)) {
        BaseViewModel viewModel = contentViewModel;
        String projectName = I(R.string.create_owned_project_name);
        ProjectStore repository = viewModel.settings;
        MutableData result = new MutableData<>();
        OwnedProjectUpdater task = repository.projectCache;
        // The task object is shared through the repository's projectCache, and its projectId is
        // overwritten with the localized default name.
        task.projectId = projectName;
        // The name is assigned to the task before task.load(result) is called, so that call sees
        // this name.
        task.load(result);
        // The result is observed with the fragment's lifecycle owner, so updates stop reaching the
        // observer when that lifecycle ends.
        result.c(u(), new ProjectStateObserver(this, (short[]) null));
      }
      // The click is consumed even when the guard blocks a second request.
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  public final void updateLoadingState(Resource2<ListProjectsResponse> loaderResource) {
    // The spinner shows only for a non-null resource whose trigger and status both equal 3; null
    // or any other value hides it with GONE.
    boolean isLoading =
        loaderResource != null
            && loaderResource.trigger == 3
            && loaderResource.status == 3;

    int spinnerVisibility = isLoading ? View.VISIBLE : View.GONE;
    progressIndicator.setVisibility(spinnerVisibility);
  }
}
