/*
 * Sign-in screen that shows either an end-of-life notice or an account picker. On start it checks
 * Play services availability and drives authentication. onCreateView builds the picker around an
 * ExpressSignInLayout configured from accountConfig. onStart calls startSignIn when the check
 * passes, a sign-in state exists and accounts are readable; startSignIn hands the fragment to an
 * AuthenticationActivity host. runAfterAuth lists projects with the stored credentials and runs a
 * callback through SignInSubscriber. SignInTaskRunnable and subclasses such as UploadFragment
 * supply the follow-up steps.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.format.DateFormat;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.libraries.onegoogle.accountmanagement.AccountsModelUpdater;
import com.google.android.libraries.onegoogle.accountmanagement.SelectedAccountView;
import com.google.android.libraries.onegoogle.expresssignin.ExpressSignInLayout;

public class SignInFragment extends DisposingView implements SchedulerProvider {
    private static final String TAG = SignInFragment.class.getSimpleName();
    /**
     * Supplies the account model, tracker, avatar loader, converter and account class for the
     * picker. It is read unguarded in onCreateView, so it must be set before then.
     */
    public AccountMenuSetup<DeviceOwner> accountConfig;
    /**
     * Set to false on cancel or when no account is available, and to true by SignInTaskRunnable's
     * selector-2 step. While it is null, onStart does not start sign-in.
     */
    public StateHolder<Boolean> signInState;
    /**
     * Created only in the non-end-of-life branch of onCreateView. scheduleSignInRetry and the task
     * runnables post to it.
     */
    Handler mainHandler;
    /**
     * Optional. When set, startSignIn passes its account name to authManager before checking for
     * an account.
     */
    public DeviceOwner targetAccount;
    public AccountsModelUpdater accountsModelUpdater;
    public AccountController authManager;
    public PlayServicesChecker apiAvailability;
    public VisualElementLogger eventLogger;
    public Provider2<CredentialsManager> lazyComponent;
    /**
     * Error container. onCreateView sets its visibility from the saved KEY_GSUITE_ERROR flag, and
     * SignInSubscriber shows it on fatal errors.
     */
    public View errorView;

    /**
     * Shows a long toast (length 1) and finishes the host activity. Used when Play services cannot
     * be made available.
     */
    private final void showErrorAndFinish() {
        Toast.makeText(getContext(), R.string.error_play_services_unavailable, 1).show();
        getActivity().finish();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // In the end-of-life state only a notice is inflated. The end date is formatted in the
        // user's medium date format and inserted into an HTML string whose links become clickable.
        // None of the sign-in setup below runs, so mainHandler stays null.
        if (EolDates.getEolLevel() == EolLevel.EOL) {
            View inflate = inflater.inflate(2131624042, container, false);
            TextView textView = (TextView) inflate.findViewById(R.id.eol_message);
            String string = getResources().getString(2131951876, DateFormat.getMediumDateFormat(getContext()).format(EolDates.eolDate));
            textView.setText(Html.fromHtml(string));
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            return inflate;
        }
        View inflate2 = inflater.inflate(R.layout.fragment_sign_in, container, false);
        Looper mainLooper = Looper.getMainLooper();
        // Bound to the main looper, so posted work runs on the main thread whichever thread posts
        // it.
        this.mainHandler = new Handler(mainLooper);
        ExpressSignInFeaturesBuilder builder = ExpressSignInFeatures.builder();
        builder.setShowGoogleLogo(false);
        ExpressSignInFeatures build = builder.build();
        ExpressSignInLayout expressSignInLayout = (ExpressSignInLayout) inflate2.findViewById(R.id.sign_in_layout);
        AccountMenuSetup<DeviceOwner> accountConfig = this.accountConfig;
        ExpressSignInSpecBuilder builder2 = new ExpressSignInSpecBuilder<>();
        ExpressSignInFeatures.builder().build();
        builder2.features = build;
        builder2.onContinueListener = new ControllerHolder(this);
        // Collects the names of unset required properties and throws IllegalStateException listing
        // them. For example, a null features gives "Missing required properties: features".
        String str = builder2.onContinueListener == null ? " onContinueWithAccountListenerWithAsyncCallback" : "";
        if (builder2.features == null) {
            str = String.valueOf(str).concat(" features");
        }
        if (!str.isEmpty()) {
            String valueOf = String.valueOf(str);
            throw new IllegalStateException(valueOf.length() != 0 ? "Missing required properties:".concat(valueOf) : new String("Missing required properties:"));
        }
        // The spec carries the continue listener and the features into the click handlers wired
        // below.
        ExpressSignInSpec expressSignInSpec = new ExpressSignInSpec<>(builder2.onContinueListener, builder2.features);
        expressSignInLayout.c = accountConfig;
        VisualElementTracker tracker = accountConfig.tracker;
        tracker.bind(expressSignInLayout, 90569);
        expressSignInLayout.a(tracker);
        ExpressSignInFeatures expressSignInFeatures = expressSignInSpec.features;
        expressSignInLayout.b = expressSignInFeatures.supportAccountSwitching;
        AccountModelTarget accountModelTarget = expressSignInFeatures.customLogoFeature;
        // The logo image, and the margin changes further down, happen only when the features
        // enable showGoogleLogo.
        GoogleLogo googleLogo = expressSignInFeatures.showGoogleLogo ? new GoogleLogo(expressSignInLayout) : null;
        if (googleLogo != null) {
            ImageView imageView = (ImageView) expressSignInLayout.findViewById(R.id.logo_view);
            imageView.setImageDrawable(DrawableUtils.createLogo(expressSignInLayout.getContext(), googleLogo.owner.l));
            imageView.setVisibility(0);
        }
        AccountModelTarget accountModelTarget2 = expressSignInFeatures.cancelableFeature;
        AccountModelTarget accountModelTarget3 = expressSignInFeatures.signInWithoutAccountFeature;
        AccountModelTarget accountModelTarget4 = expressSignInFeatures.disclaimerFeature;
        AccountModelTarget accountModelTarget5 = expressSignInFeatures.scrimAlwaysShownFeature;
        AccountModelTarget accountModelTarget6 = expressSignInFeatures.customHeaderContentFeature;
        // g takes the logo top-margin dimension and the title's top margin is set to 0. Each
        // change is followed by requestLayout so it is laid out.
        if (expressSignInFeatures.showGoogleLogo) {
            ((ViewGroup.MarginLayoutParams) expressSignInLayout.g.getLayoutParams()).topMargin = expressSignInLayout.getResources().getDimensionPixelSize(R.dimen.sign_in_logo_top_margin);
            expressSignInLayout.g.requestLayout();
            View findViewById = expressSignInLayout.findViewById(R.id.expresssignin_sanity_title_v3);
            ((ViewGroup.MarginLayoutParams) findViewById.getLayoutParams()).topMargin = 0;
            findViewById.requestLayout();
        }
        AccountModelTarget accountModelTarget7 = expressSignInFeatures.signInWithoutAccountFeature;
        AccountModelTarget accountModelTarget8 = expressSignInFeatures.cancelableFeature;
        AccountModelTarget accountModelTarget9 = expressSignInFeatures.disclaimerFeature;
        expressSignInLayout.d.setOnClickListener(new ContinueClickListener(expressSignInLayout, tracker, expressSignInSpec));
        SelectedAccountView selectedAccountView = expressSignInLayout.f;
        AvatarImageLoader accountParticleSource = accountConfig.particleSource;
        AccountImageConfig accountImageConfig = accountConfig.accountSettings.accountConverter;
        Class cls = accountConfig.accountClass;
        selectedAccountView.n(accountParticleSource, accountImageConfig, AbsentOptional.INSTANCE);
        AccountSelectionHandler selectionHandler = new AccountSelectionHandler(expressSignInLayout, accountConfig);
        Context context = expressSignInLayout.getContext();
        ConfigBuilder configBuilder = ExpressSignInConfig.builder();
        configBuilder.setAccountClass(accountConfig.accountClass);
        configBuilder.setAccountConverter(accountConfig.accountSettings.accountConverter);
        configBuilder.setAccountsModel(accountConfig.accountsModel);
        configBuilder.setAllowRings(true);
        configBuilder.setAvatarImageLoader(accountConfig.particleSource);
        configBuilder.setEventLogger(accountConfig.eventLogger);
        ExpressSignInConfig listConfig = configBuilder.build();
        SimpleActionSpec manageAction = ManageAccountsActions.create(accountConfig.accountsModel, new ManageAccountsClickListener(expressSignInLayout), expressSignInLayout.getContext());
        // The manage-accounts action is offered only when ManageAccountsActions.create returns
        // one; otherwise the action list is empty.
        ObservableData actionsData = new ObservableData<>(manageAction == null ? ImmutableList2.empty() : ImmutableList2.of(manageAction));
        LoggedEvent viewPool = ExpressSignInLayout.k();
        int dimensionPixelSize = expressSignInLayout.getResources().getDimensionPixelSize(R.dimen.account_list_item_padding);
        AccountsAdapter adapter = new AccountsAdapter<>(context, listConfig, actionsData, selectionHandler, viewPool, tracker, dimensionPixelSize, AbsentOptional.INSTANCE);
        // The layout gets the initial item count now, and AccountCountObserver follows later
        // changes to the adapter's data.
        expressSignInLayout.e(adapter.getItemCount());
        adapter.registerAdapterDataObserver(new AccountCountObserver(expressSignInLayout, adapter));
        AdapterUtils.attachAdapterOnAttach(expressSignInLayout.e, adapter);
        expressSignInLayout.h.setOnClickListener(new SecondaryButtonListener(expressSignInLayout, tracker, expressSignInSpec, accountConfig));
        ContinueCallback continueCallback = new ContinueCallback(expressSignInLayout, expressSignInSpec);
        expressSignInLayout.g.setOnClickListener(new SelectedAccountClickListener(expressSignInLayout, tracker, accountConfig, continueCallback));
        ModelChangeListener modelChangeListener = () -> expressSignInLayout.i();
        View.OnAttachStateChangeListener modelAttachListener = new ModelAttachListener(expressSignInLayout, accountConfig, modelChangeListener);
        expressSignInLayout.addOnAttachStateChangeListener(modelAttachListener);
        View.OnAttachStateChangeListener layoutAttachListener = new LayoutAttachListener(expressSignInLayout);
        expressSignInLayout.addOnAttachStateChangeListener(layoutAttachListener);
        // Both listeners fire only on a future attach, so when the layout is already attached
        // their attach callbacks are called directly.
        if (AccessibilityCompat.isAttachedToWindow(expressSignInLayout)) {
            modelAttachListener.onViewAttachedToWindow(expressSignInLayout);
            layoutAttachListener.onViewAttachedToWindow(expressSignInLayout);
        }
        NullChecks.check(this.accountsModelUpdater);
        View findViewById2 = inflate2.findViewById(R.id.error_container);
        this.errorView = findViewById2;
        // On a fresh start the container keeps its layout visibility. After recreation it is
        // VISIBLE (0) when KEY_GSUITE_ERROR was true and INVISIBLE (4) otherwise.
        if (savedInstanceState != null) {
            findViewById2.setVisibility(true != savedInstanceState.getBoolean("KEY_GSUITE_ERROR", false) ? 4 : 0);
        }
        return inflate2;
    }

    @Override
    public final void onStart() {
        super.onStart();
        HostActivity activity = getActivity();
        // Sign-in uses its own status bar color and, on non-tablets, fixed portrait orientation
        // (1); onStop reverts both.
        activity.getWindow().setStatusBarColor(ResourceUtils2.getColor(getContext(), R.color.sign_in_status_bar));
        if (!UiUtil.isTablet(getResources())) {
            activity.setRequestedOrientation(1);
        }
        // End of life stops here, after the window changes, so no logging and no availability
        // check take place.
        if (EolDates.getEolLevel() == EolLevel.EOL) {
            return;
        }
        this.eventLogger.logEventCode(2);
        // A result of 0 with a sign-in state and account permission starts sign-in, and a result
        // of 0 otherwise does nothing. A resolvable nonzero code shows the checker's error dialog,
        // and any other code shows the toast and finishes.
        int d = this.apiAvailability.checkAvailability(getContext(), 12451000);
        if (d == 0 && this.signInState != null && PermissionUtils.canGetAccounts(getContext())) {
            startSignIn();
        } else if (d == 0) {
        } else {
            if (!ErrorResolution.isResolvable(d)) {
                showErrorAndFinish();
                return;
            }
            PlayServicesChecker checker = this.apiAvailability;
            Dialog dialog = checker.getErrorDialog(getActivity(), d, 4001, null);
            // If the checker gives no dialog for a resolvable code, the toast-and-finish path runs
            // instead.
            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                return;
            }
            showErrorAndFinish();
        }
    }

    @Override
    public final void onStop() {
        // Only while the fragment is still added are the default status bar color and
        // sensor-driven orientation (4) restored. This runs before super.onStop.
        if (added) {
            HostActivity activity = getActivity();
            activity.getWindow().setStatusBarColor(ResourceUtils2.getColor(getContext(), R.color.default_status_bar));
            if (!UiUtil.isTablet(getResources())) {
                activity.setRequestedOrientation(4);
            }
        }
        super.onStop();
    }

    protected final void runAfterAuth(Runnable runnable) {
        // The listed projects themselves are ignored. Only completion or error matters, and both
        // are observed on the main thread.
        DeferredResult result = this.lazyComponent.get().credentials.listProjects().observeOn(UiSchedulers.mainThread());
        SignInSubscriber signInSubscriber = new SignInSubscriber(this, runnable);
        result.subscribe(signInSubscriber);
        // Registered with addDisposable so the subscription is held with the fragment's other
        // disposables.
        addDisposable(signInSubscriber);
    }

    @Override
    public Action getScheduler() {
        // UploadFragment overrides this to continue into upload handling.
        return new RetryListener(this);
    }

    @Override
    public final Consumer<Throwable> getErrorConsumer() {
        return new SignInErrorHandler(this);
    }

    /**
     * When authManager has an account, authentication goes to the host only if the host is an
     * AuthenticationActivity. With no account, signInState is set to false.
     */
    public final void startSignIn() {
        DeviceOwner deviceOwner = this.targetAccount;
        if (deviceOwner != null) {
            try {
                this.authManager.setAccountName(deviceOwner.accountName);
                this.eventLogger.logEventCode(4);
            } catch (IllegalArgumentException e) {
                cancelSignIn();
                Log.e(TAG, "Error initializing auth.", e);
                return;
            }
        }
        if (this.authManager.hasAccount()) {
            HostActivity activity = getActivity();
            // Other hosts get nothing, and signInState is left as it was.
            if (activity instanceof AuthenticationActivity) {
                ((AuthenticationActivity) activity).authenticate(this);
                return;
            }
            return;
        }
        this.signInState.set(false);
    }

    public final void cancelSignIn() {
        this.signInState.set(false);
        this.authManager.clearAccount();
    }

    /**
     * Does nothing while the fragment is being removed or its activity is finishing. Otherwise,
     * after 100 ms, SignInTaskRunnable selector 0 cancels sign-in and shows the sign-in error,
     * provided a fragment view still exists.
     */
    public final void scheduleSignInRetry() {
        if (removing || getActivity().isFinishing()) {
            return;
        }
        this.mainHandler.postDelayed(new SignInTaskRunnable(this), 100L);
    }
}
