/*
 * Main activity that hosts the fragment screens and picks the first one. On first creation it may
 * show an end-of-life dialog. It then either wipes the stored login when the version is EOL or no
 * login version is recorded, or authenticates and adds the account tabs fragment; otherwise it
 * falls back to the sign-in fragment. onResume registers the activity as a back-stack and system
 * UI listener, which onPause undoes, and runs any deep link parsed from the launching or a new
 * intent once an account is stored. Immersive mode saves and restores system UI flags, and a
 * weakly held LoadingState can swallow back and up presses.
 */
package com.google.android.apps.improv.main.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.format.DateFormat;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.apps.improv.R;
import com.google.android.apps.improv.roomdb.GalleryDatabase;
import com.google.android.material.appbar.AppBarLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.ActionBarTitleHelper;
import unnamed.AccountTabsFragment;
import unnamed.ActionBarWrapper;
import unnamed.AlertDialog2;
import unnamed.AlertDialogBuilder;
import unnamed.AuthenticationActivity;
import unnamed.BackStackListener;
import unnamed.ClearcutFlushRunnable;
import unnamed.CredentialsManager;
import unnamed.CurrentUserObserver;
import unnamed.DeferredResult;
import unnamed.DialogClickListener2;
import unnamed.EolDates;
import unnamed.EolLevel;
import unnamed.EolPreferenceDismissListener;
import unnamed.FileWrapper;
import unnamed.FragmentManager2;
import unnamed.fd;
import unnamed.FragmentUtils;
import unnamed.LoadingState;
import unnamed.MainActivityRunnable;
import unnamed.MainThreadScheduler;
import unnamed.ProjectApiClient;
import unnamed.ProjectMetadata;
import unnamed.ProjectWrapper;
import unnamed.Provider2;
import unnamed.kto;
import unnamed.SessionStateCallback;
import unnamed.ShowMainCallable;
import unnamed.SignInFragment;
import unnamed.SignOutConsumer;
import unnamed.UiUtil;
import unnamed.UrlActionHandler;
import unnamed.UrlIntentAction;
import unnamed.IntentLinkParser;
import unnamed.BaseProjectFragment;
import unnamed.ViewNameKey;
import unnamed.VisualElementLogger;

public class MainActivity extends AuthenticationActivity implements View.OnSystemUiVisibilityChangeListener, BackStackListener, SessionStateCallback {

  public static final String TAG2 = MainActivity.class.getSimpleName();
  /**
   * Static, so it is shared by every instance; loadAccount only lists projects while it is null,
   * and signOut resets it to null.
   */
  public static AtomicReference<ProjectMetadata> currentAccount = new AtomicReference<>();
  public Provider2<UrlActionHandler> fragmentProvider;
  public GalleryDatabase database;
  public IntentLinkParser intentHandler;
  public Provider2<CredentialsManager> accountProvider2;
  private View decorView;
  /**
   * Set only by toggleImmersive and combined with the platform flag in isImmersive.
   */
  private boolean immersiveRequested;
  /**
   * Flags returned by hideSystemUi, replayed by restoreSystemUi when leaving immersive mode; stays
   * MIN_VALUE until the first hide.
   */
  private int savedUiVisibility = Integer.MIN_VALUE;
  /**
   * Held weakly so the activity does not keep the handler alive; a cleared reference is treated
   * the same as no handler.
   */
  private WeakReference<LoadingState> backHandlerRef;
  /**
   * Link parsed from an intent, waiting for onResume to run it once an account is stored.
   */
  private UrlIntentAction pendingLink;

  /**
   * Does nothing when there is no action bar wrapper.
   */
  private final void setHomeUpEnabled(boolean enabled) {
    ActionBarWrapper it = this.h();
    if (it != null) {
      it.d(enabled);
    }

  }

  private final boolean hasBackStackEntries() {
    return this.cm().h() > 0;
  }

  public final void setAppBarExpanded(boolean expanded, boolean animate) {
    AppBarLayout appBarLayout = findViewById(R.id.appbar);
    ActionBarTitleHelper.setAppBarExpanded(appBarLayout, expanded, animate);
  }

  /**
   * The class-name tag makes repeat calls harmless: a second call finds the existing sign-in
   * fragment and adds nothing.
   */
  public final void addMainFragment() {
    SignInFragment signInFragment = (SignInFragment) this.cm().v(SignInFragment.class.getSimpleName());
    if (signInFragment == null) {
      SignInFragment nextFragment = new SignInFragment();
      fd transactionToMain = this.cm().c();
      transactionToMain.r(R.id.fragment_container, nextFragment, SignInFragment.class.getSimpleName());
      transactionToMain.h();
    }

  }

  /**
   * Keeps the up arrow in step with whether anything is left to pop.
   */
  @Override
  public final void onBackStackChanged() {
    this.setHomeUpEnabled(this.hasBackStackEntries());
  }

  @Override
  public final void onSave(ProjectWrapper file, Bundle options) {
    // When FragmentUtils returns null, the error is only logged and the current screen stays.
    BaseProjectFragment fragment = FragmentUtils.newProjectFragment(file, options);
    if (fragment != null) {
      FragmentUtils.replaceFragment(this.cm(), fragment, null);
    } else {
      Log.e(TAG2, "Could not start a collections fragment. The given project was null.");
    }

  }

  @Override
  public final void onRestore(ProjectWrapper project, FileWrapper file, Bundle options, Set<ViewNameKey> sharedElementPairs) {
    // Unlike onSave, the result is not null-checked, and the shared element pairs go to
    // replaceFragment with it.
    BaseProjectFragment fragment = FragmentUtils.newFileFragment(project, file, options);
    FragmentUtils.replaceFragment(this.cm(), fragment, sharedElementPairs);
  }

  @Override
  public final boolean isImmersive() {
    // True when either this activity requested it or the superclass reports it, so platform-driven
    // immersion also counts.
    return this.immersiveRequested || super.isImmersive();
  }

  @Override
  public final boolean onBackStackPop() {
    this.cm().f();
    return true;
  }

  @Override
  public final void onBackPressed() {
    // Leaves immersive mode even when a loading handler then swallows the press.
    if (this.isImmersive()) {
      this.toggleImmersive();
    }
    try {
      // Let the registered back handler consume the event first
      if (backHandlerRef != null) {
        LoadingState loadingState = this.backHandlerRef.get();
        // Only a live handler that reports isLoading blocks the press; a collected or idle one
        // falls through to the superclass.
        if (loadingState != null && loadingState.isLoading()) {
          return;
        }
      }
      super.onBackPressed();
    } catch (IllegalStateException e) {
      // An IllegalStateException from the superclass back handling is logged instead of crashing
      // the activity.
      Log.e(TAG2, "Error on back pressed", e);
    }
  }

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    // The theme must be set before super.onCreate and setContentView so the layout inflates with
    // it; the zero transitions suppress the entry animation.
    this.setTheme(R.style.AppTheme);
    this.overridePendingTransition(0, 0);
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_main);
    this.loadAccount();
    // Everything below runs only on first creation, not when the activity is recreated from saved
    // state.
    if (savedInstanceState == null) {
      EolLevel level = EolDates.getEolLevel();
      // Only the 90-day and 30-day levels prompt, and each has its own preference key, so
      // dismissing one warning does not silence the other; both default to showing.
      if (level == EolLevel.EOL_UNDER_90_DAYS || level == EolLevel.EOL_UNDER_30_DAYS) {
        boolean shouldShowDialog = true;
        if (level == EolLevel.EOL_UNDER_90_DAYS && !prefs.getBoolean("key.gallery.show_eol_90", true)) {
          shouldShowDialog = false;
        } else if (level == EolLevel.EOL_UNDER_30_DAYS && !prefs.getBoolean("key.gallery.show_eol_30", true)) {
          shouldShowDialog = false;
        }

        if (shouldShowDialog) {
          // The level's message is formatted with the EOL date in the locale's medium style and
          // rendered as HTML, with LinkMovementMethod making any links in it clickable.
          String message = this.getResources().getString(level.resId, DateFormat.getMediumDateFormat(this).format(EolDates.eolDate));
          View eolView = LayoutInflater.from(this).inflate(2131624036, null);
          TextView textView = eolView.findViewById(2131427579);
          textView.setText(Html.fromHtml(message));
          textView.setMovementMethod(LinkMovementMethod.getInstance());
          CheckBox checkBox = eolView.findViewById(2131427631);
          AlertDialogBuilder builder = new AlertDialogBuilder(this);
          builder.setView(eolView);
          builder.setPositiveButton(17039370, DialogClickListener2.dismissListener);
          // The level and checkbox are handed to EolPreferenceDismissListener, which the builder
          // stores for when the dialog is dismissed.
          builder.a.k = new EolPreferenceDismissListener(this, level, checkBox);
          AlertDialog2 alertDialog = builder.create();
          alertDialog.requestWindowFeature(1);
          alertDialog.setCanceledOnTouchOutside(false);
          alertDialog.show();
        }
      }

      // The level is read again here. An expired version, or a LOGIN_VERSION that is missing or 0,
      // records version 1, removes the stored account name and domain, and falls through to the
      // sign-in fragment.
      boolean versionEol = EolDates.getEolLevel() == EolLevel.EOL;
      SharedPreferences preferences = prefs;
      int loginVersion = preferences.getInt("LOGIN_VERSION", 0);
      if (versionEol || loginVersion <= 0) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("LOGIN_VERSION", 1);
        editor.remove("CURRENT_ACCOUNT_NAME");
        editor.remove("CURRENT_ACCOUNT_DASHER_DOMAIN");
        // apply commits asynchronously, but later reads of the same preferences see the change
        // immediately.
        editor.apply();
      } else if (hasStoredAccount()) {
        this.authenticate(this);
        AccountTabsFragment tabsFragment = (AccountTabsFragment) this.cm().v(AccountTabsFragment.class.getSimpleName());
        if (tabsFragment == null && this.findViewById(2131427750) != null) {
          AccountTabsFragment nextFragmentTabs = new AccountTabsFragment();
          nextFragmentTabs.y(this.getIntent().getExtras());
          fd transactionToTabs = this.cm().c();
          transactionToTabs.r(2131427750, nextFragmentTabs, AccountTabsFragment.class.getSimpleName());
          transactionToTabs.i();
        }
        return;
      }
      this.addMainFragment();
    }
  }

  @Override
  protected final void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    IntentLinkParser parser = this.intentHandler;
    if (parser != null && parser.matches2(intent)) {
      this.pendingLink = this.intentHandler.parse(intent, UiUtil.SDK_AT_LEAST_22 ? this.getReferrer() : null);
    }
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    // For item id 16908332, a live handler reporting isEmpty consumes the press; otherwise the
    // superclass handles it.
    if (item.getItemId() == 16908332) {
      WeakReference<LoadingState> loadingStateRef = backHandlerRef;
      if (loadingStateRef != null) {
        LoadingState loadingState = loadingStateRef.get();
        if (loadingState != null && loadingState.isEmpty()) {
          return true;
        }
      }
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected final void onPause() {
    // Undoes the registrations made in onResume, so a paused activity receives no system UI or
    // back-stack callbacks.
    View view = this.decorView;
    if (view != null) {
      view.setOnSystemUiVisibilityChangeListener(null);
    }

    ArrayList<BackStackListener> listeners = this.cm().g;
    if (listeners != null) {
      listeners.remove(this);
    }
    // Event code 3 pairs with code 2 in onResume; the flush runs on the logger's own executor.
    this.navigator.logEventCode(3);
    VisualElementLogger logger = this.navigator;
    logger.executor.execute(new ClearcutFlushRunnable(logger));
    // Re-expands the app bar without animation so it is not left collapsed.
    this.setAppBarExpanded(true, false);
    super.onPause();
  }

  @Override
  protected final void onResume() {
    super.onResume();
    this.navigator.logEventCode(2);


    FragmentManager2 backStackListene = this.cm();
    // The listener list is created lazily, which is why onPause checks it for null.
    if (backStackListene.g == null) {
      backStackListene.g = new ArrayList<BackStackListener>();
    }
    backStackListene.g.add(this);


    Window window = this.getWindow();
    this.decorView = window.getDecorView();
    this.decorView.setOnSystemUiVisibilityChangeListener(this);
    this.setHomeUpEnabled(this.hasBackStackEntries());
    boolean hasAccount = this.hasStoredAccount();

    // Without a stored account, any pending link stays queued and immersive handling is skipped.
    if (!hasAccount) {
      return;
    }
    Intent intent = this.getIntent();
    IntentLinkParser parser = this.intentHandler;
    UrlIntentAction link;
    // The launching intent is parsed only when no link is already pending, and its data is then
    // cleared so the handled link does not remain on the activity's intent.
    if (parser != null && this.pendingLink == null && parser.matches2(intent)) {
      this.pendingLink = this.intentHandler.parse(intent, UiUtil.SDK_AT_LEAST_22 ? this.getReferrer() : null);
      intent.setData(null);
    }

    link = this.pendingLink;
    if (link != null) {
      link = this.pendingLink;
      // Cleared before execute so each parsed link runs at most once.
      this.pendingLink = null;

      UrlActionHandler handler = this.fragmentProvider.a();
      handler.execute(link, this);
    }

    // Hides the system UI again after resume, with the runnable posted 120 ms later.
    if (this.isImmersive()) {
      UiUtil.hideSystemUi(this.decorView);
      mainHandler.postDelayed(new MainActivityRunnable(this), 120L);
    }
  }

  @Override
  public final void onSystemUiVisibilityChange(int visibility) {
    // Expands the app bar with animation whenever bit 4 is clear in the new flags: visibility 0
    // expands it, 4 leaves it as is.
    if ((visibility & 4) != 4) {
      this.setAppBarExpanded(true, true);
    }
  }

  public final void toggleImmersive() {
    // No-op until onResume has captured the decor view. It flips the state relative to
    // isImmersive: entering saves the flags hideSystemUi returns, and leaving restores exactly
    // those flags.
    if (this.decorView != null) {
      boolean newValue;
      this.immersiveRequested = newValue = !this.isImmersive();
      if (newValue) {
        this.savedUiVisibility = UiUtil.hideSystemUi(this.decorView);
        mainHandler.postDelayed(new MainActivityRunnable(this, (byte[]) null), 120L);
      } else {
        UiUtil.restoreSystemUi(this.decorView, this.savedUiVisibility);
      }

    }
  }

  public final void loadUserData() {
    // Chains ShowMainCallable with an error logger and two schedulers, and passes the chain's
    // handle to addDisposable; without an account it only logs.
    if (accountProvider.hasAccount()) {
      DeferredResult initialMainView = DeferredResult.i(new ShowMainCallable(this)).r(SignOutConsumer.ERROR_LOGGER).E(kto.b()).w(MainThreadScheduler.a());
      this.addDisposable(initialMainView.A());
    } else {
      Log.e(TAG2, "Could not locate a logged-in user");
    }
  }

  public final void signOut() {
    // Clears both the provider's account and the shared static metadata, so a later loadAccount
    // can list projects again.
    accountProvider.clearAccount();
    currentAccount.set(null);
  }

  public final void clearDatabase() {
    database.clearAllTables();
  }

  public final void setBackHandler(LoadingState backHandler) {
    // Null removes the handler; any other value replaces the previous one and is held weakly.
    if (backHandler == null) {
      backHandlerRef = null;
    } else {
      backHandlerRef = new WeakReference<LoadingState>(backHandler);
    }
  }

  public final void loadAccount() {
    // Lists projects only when credentials exist, the static currentAccount is still unset, and
    // the provider has an account; the observer is registered as a disposable.
    ProjectApiClient client = this.accountProvider2.a().credentials;
    CurrentUserObserver observer;
    if (client != null) {
      if (currentAccount.get() == null && this.accountProvider.hasAccount()) {
        observer = new CurrentUserObserver(this);
        client.listProjects().w(kto.b()).B(observer);
        this.addDisposable(observer);
      }

    }
  }
}
