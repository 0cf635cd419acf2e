/*
 * Builds an account menu manager from four injected providers. get first assembles an AccountLayer
 * from an avatar loader, an account converter and the default add-account listener. It then fills
 * an AccountMenuManagerBuilder and derives the internal and limited accounts models, the avatar
 * image loader, an event logger and visual-element tracking from values set in earlier steps. Each
 * of the two stages checks its required properties and throws IllegalStateException naming those
 * that are missing. Every call builds a new object graph.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Provider;

public final class ExpressSignInFactory implements BindingFactory {
    private final Provider<Context> contextProvider;
    /**
     * get reads this provider's instance field directly, so the provider must be a
     * ConstantProvider or the cast throws.
     */
    private final Provider<AccountModelTarget<ExecutorService>> executorProvider;
    private final Provider<SessionStore> retrieverProvider;
    private final Provider<VisualElementsLogger> visualElementsProvider;

    @Override
    public final Object get() {
        // The cast requires the context provider to be the application-module factory; any other
        // provider type throws ClassCastException.
        Context context = ((ApplicationModule_ProvideContextFactory) this.contextProvider).a();
        AccountModelTarget accountModelTarget = (AccountModelTarget) ((ConstantProvider) this.executorProvider).instance;
        SessionStore sessionStore = this.retrieverProvider.get();
        VisualElementsLogger visualElements = this.visualElementsProvider.get();
        // A bound executor wins; otherwise a cached thread pool is used.
        ExecutorService executor = (ExecutorService) accountModelTarget.orElse(Executors.newCachedThreadPool(OneGoogleUtil.createThreadFactory()));
        AccountLayerBuilder layerBuilder = new AccountLayerBuilder<>();
        layerBuilder.accountConverter = new AccountImageConfig();
        layerBuilder.avatarRetriever = new AvatarLoader(context, sessionStore, false);
        layerBuilder.onAddAccount = AddAccountListeners.DEFAULT_ON_ADD_ACCOUNT;
        // The retriever was assigned just above, so this check guards against AvatarLoader
        // construction leaving the field unset in later edits.
        Checks.checkState(layerBuilder.avatarRetriever != null, "Either setAvatarRetriever or setAvatarImageLoader have to be called.");
        AccountImageConfig converter = layerBuilder.accountConverter;
        // Collects the manager's missing property names for the second check below.
        String missing = "";
        String layerMissing;
        // Unset layer properties join with leading spaces. With both unset the message is "Missing
        // required properties: accountConverter onAddAccount".
        if (converter == null) {
            layerMissing = " accountConverter";
        } else {
            layerMissing = "";
        }
        if (layerBuilder.onAddAccount == null) {
            layerMissing = layerMissing.concat(" onAddAccount");
        }
        if (!layerMissing.isEmpty()) {
            String suffix = String.valueOf(layerMissing);
            String message = suffix.length() != 0 ? "Missing required properties:".concat(suffix)
                    : new String("Missing required properties:");
            throw new IllegalStateException(message);
        }
        AccountImageConfig accountConverter = layerBuilder.accountConverter;
        ImageRetriever avatarRetriever = layerBuilder.avatarRetriever;
        View.OnClickListener onAddAccount = layerBuilder.onAddAccount;
        AccountLayer accountLayer = new AccountLayer<>(accountConverter, avatarRetriever, onAddAccount);
        AccountMenuManagerBuilder builder = new AccountMenuManagerBuilder<>();
        builder.accountClass = DeviceOwner.class;
        // A no-op tracker goes in first so visualElements is set before the required check. It is
        // replaced below only when a real logger is bound.
        builder.setVisualElements(new NoOpVisualElements());
        builder.context = context.getApplicationContext();
        builder.accountLayer = accountLayer;
        builder.setBackgroundExecutor(executor);
        builder.visualElementsLogger = visualElements;
        // Falls back to a new cached pool when no executor is present, so the image loader and the
        // visual-element logging below both get one.
        if (!builder.getBackgroundExecutor().isPresent()) {
            builder.setBackgroundExecutor(Executors.newCachedThreadPool(OneGoogleUtil.createThreadFactory()));
        }
        ExecutorService backgroundExecutor = (ExecutorService) builder.getBackgroundExecutor().get();
        // The internal model has to exist before the limited model wraps it and before logging
        // visual elements are built over it.
        AccountsModelImpl internalAccountsModel = new AccountsModelImpl<>(builder.dependencies().accountConverter, null, null);
        builder.internalAccountsModel = internalAccountsModel;
        builder.dependencies();
        builder.limitedAvailableAccountsModel = new LimitedAvailableAccountsModel<>(internalAccountsModel);
        builder.dependencies();
        // getClass forces a NullPointerException if the dependencies hold no avatar retriever,
        // before the loader receives it.
        builder.dependencies().avatarRetriever.getClass();
        builder.avatarImageLoader = new DefaultAvatarImageLoader<>(builder.context, backgroundExecutor, builder.dependencies().accountConverter, builder.dependencies().avatarRetriever, null, null);
        ExpressSignInEventLogger eventLogger = builder.oneGoogleEventLogger;
        // An event logger is built from the application context only when none was set on the
        // builder.
        if (!(eventLogger == null ? AbsentOptional.INSTANCE : AccountModelTarget.of(eventLogger)).isPresent()) {
            builder.dependencies();
            Context appContext = builder.context;
            builder.oneGoogleEventLogger = new ExpressSignInEventLogger<>(appContext);
        }
        VisualElementsLogger logger = builder.visualElementsLogger;
        VisualElementsLoggers.initialize(logger, builder.context.getPackageName());
        // Tracking stays no-op unless the bound logger is non-null and not the no-op kind. In that
        // case it runs over the internal model on the decorated background executor.
        if (logger != null && !(logger instanceof NoOpVisualElementsLogger)) {
            builder.dependencies();
            ListeningExecutor listeningExecutor = ExecutorUtil.decorate(backgroundExecutor);
            builder.setVisualElements(new LoggingVisualElements<>(internalAccountsModel, logger, listeningExecutor));
        }
        // Manager properties are checked in a fixed order. With only avatarImageLoader and
        // accountLayer unset, the message reads "Missing required properties: avatarImageLoader
        // accountLayer".
        if (builder.limitedAvailableAccountsModel == null) {
            missing = " limitedAvailableAccountsModel";
        }
        if (builder.internalAccountsModel == null) {
            missing = missing.concat(" internalAccountsModel");
        }
        if (builder.backgroundExecutor == null) {
            missing = String.valueOf(missing).concat(" backgroundExecutor");
        }
        if (builder.avatarImageLoader == null) {
            missing = String.valueOf(missing).concat(" avatarImageLoader");
        }
        if (builder.accountClass == null) {
            missing = String.valueOf(missing).concat(" accountClass");
        }
        if (builder.oneGoogleEventLogger == null) {
            missing = String.valueOf(missing).concat(" oneGoogleEventLogger");
        }
        if (builder.visualElements == null) {
            missing = String.valueOf(missing).concat(" visualElements");
        }
        if (builder.accountLayer == null) {
            missing = String.valueOf(missing).concat(" accountLayer");
        }
        if (!missing.isEmpty()) {
            String suffix = String.valueOf(missing);
            String message = suffix.length() != 0 ? "Missing required properties:".concat(suffix)
                    : new String("Missing required properties:");
            throw new IllegalStateException(message);
        }
        LimitedAvailableAccountsModel limitedModel = builder.limitedAvailableAccountsModel;
        AccountsModelImpl internalModel = builder.internalAccountsModel;
        ExecutorService builtExecutor = builder.backgroundExecutor;
        AvatarImageLoader avatarImageLoader = builder.avatarImageLoader;
        Class accountClass = builder.accountClass;
        ExpressSignInEventLogger oneGoogleEventLogger = builder.oneGoogleEventLogger;
        VisualElementsLogger builtLogger = builder.visualElementsLogger;
        VisualElementTracker builtVisualElements = builder.visualElements;
        AccountLayer builtLayer = builder.accountLayer;
        // visualElementsLogger is not in the required list, so a null logger is passed through.
        return new AccountMenuManager<>(limitedModel, internalModel, builtExecutor, avatarImageLoader, accountClass, oneGoogleEventLogger, builtLogger, builtVisualElements, builtLayer);
    }

    public ExpressSignInFactory(Provider<Context> contextProvider, Provider<AccountModelTarget<ExecutorService>> executorProvider, Provider<SessionStore> retrieverProvider, Provider<VisualElementsLogger> visualElementsProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.retrieverProvider = retrieverProvider;
        this.visualElementsProvider = visualElementsProvider;
    }
}
