/*
 * Builds the DeviceOwner account model from injected providers. get() fills an AccountModelBuilder
 * with defaults: an empty account source, a ModelConfig checked for required flags, a listener,
 * the application context, an avatar loader, a sign-in logger, an executor and the event logger.
 * The optional providers can then replace the config and the account source before build(). A
 * missing required flag, image config or accounts model makes get() throw.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Provider;

public final class OwnerModelFactory implements DaggerProvider {
    private final Provider<AccountsModel<DeviceOwner>> accountsModelProvider;
    private final Provider<Context> contextProvider;
    private final Provider<AccountImageConfig> accountConverterProvider;
    private final Provider<SessionStore> configProvider;
    private final Provider<Optional<ModelConfig>> restrictedConfigProvider;
    private final Provider<Optional<AccountModelSource<DeviceOwner>>> overrideAccountsProvider;
    private final Provider<Optional<ExecutorService>> executorProvider;
    private final Provider<EventLogger> eventLoggerProvider;

    @Override
    public final Object get() {
        // The context provider must be a ContextProvider instance, or this cast fails.
        Context context = ((ContextProvider) this.contextProvider).get();
        AccountImageConfig imageConfig = this.accountConverterProvider.get();
        AccountsModel<DeviceOwner> accountsModel = this.accountsModelProvider.get();
        // The SessionStore provider is kept unresolved here and is called only after both null
        // checks further down pass.
        Provider<SessionStore> sessionStoreProvider = this.configProvider;
        // The three optional providers must be InstanceFactory instances; their values are read
        // from its instance field rather than through get().
        Optional optional = (Optional) ((InstanceFactory) this.restrictedConfigProvider).instance;
        Optional optional2 = (Optional) ((InstanceFactory) this.overrideAccountsProvider).instance;
        Optional optional3 = (Optional) ((InstanceFactory) this.executorProvider).instance;
        EventLogger eventLogger = this.eventLoggerProvider.get();
        // Java evaluates arguments first, so this new cached thread pool is created before or()
        // runs, whether or not optional3 holds an executor.
        ExecutorService executorService = (ExecutorService) optional3.or(
                Executors.newCachedThreadPool(OneGoogleUtil.createThreadFactory()));
        AccountModelBuilder<DeviceOwner> modelBuilder = new AccountModelBuilder<>((byte[]) null);
        modelBuilder.ownerClass = DeviceOwner.class;
        // The default account source has an empty account list, recent accounts shown and the
        // default actions.
        AccountActionListBuilder actionListBuilder = new AccountActionListBuilder<>((byte[]) null);
        actionListBuilder.accountKind = new AccountImageConfig();
        actionListBuilder.setAccounts(ImmutableList.of());
        actionListBuilder.hideRecentAccounts = false;
        actionListBuilder.actions = AccountActions.DEFAULT;
        modelBuilder.accountSource = actionListBuilder.build();
        ModelConfigBuilder configBuilder = new ModelConfigBuilder();

        RestrictedConfigurationBuilder restrictedBuilder = new RestrictedConfigurationBuilder();
        restrictedBuilder.hideRecentAccounts = false;
        restrictedBuilder.enableSuperG = true;
        // Each null required property adds its name to the string, and an empty string means the
        // builder is complete. Both fields were just set to boxed values, so this check passes
        // here.
        String missingProperties = "";
        if (restrictedBuilder.hideRecentAccounts == null) {
            missingProperties = missingProperties.concat(" hideRecentAccounts");
        }
        if (restrictedBuilder.enableSuperG == null) {
            missingProperties = missingProperties.concat(" enableSuperG");
        }
        if (missingProperties.isEmpty()) {
            configBuilder.restrictedConfiguration = new RestrictedConfiguration(restrictedBuilder.hideRecentAccounts,
                    restrictedBuilder.enableSuperG);
        } else {
            throw new IllegalStateException((missingProperties.length() != 0 ? "Missing required properties:"
                    : new String("Missing required properties:")).concat(missingProperties));
        }
        configBuilder.showUseWithoutAnAccount = false;
        configBuilder.allowRingsInternal = true;
        configBuilder.showMyGoogleChipInEmbeddedMenuHeader = false;
        configBuilder.showSwitchProfileAction = true;
        // overrideAccounts falls back to an empty list only if nothing set it earlier.
        if (configBuilder.overrideAccounts == null) {
            configBuilder.overrideAccounts = ImmutableList.of();
        }
        // The same check covers the five required ModelConfig fields. For example, an unset
        // allowRingsInternal would throw IllegalStateException with the message "Missing required
        // properties: allowRingsInternal".
        String missingConfigProperties = "";
        if (configBuilder.restrictedConfiguration == null) {
            missingConfigProperties = missingConfigProperties.concat(" restrictedConfiguration");
        }
        if (configBuilder.showUseWithoutAnAccount == null) {
            missingConfigProperties = missingConfigProperties.concat(" showUseWithoutAnAccount");
        }
        if (configBuilder.allowRingsInternal == null) {
            missingConfigProperties = missingConfigProperties.concat(" allowRingsInternal");
        }
        if (configBuilder.showMyGoogleChipInEmbeddedMenuHeader == null) {
            missingConfigProperties = missingConfigProperties.concat(" showMyGoogleChipInEmbeddedMenuHeader");
        }
        if (configBuilder.showSwitchProfileAction == null) {
            missingConfigProperties = missingConfigProperties.concat(" showSwitchProfileAction");
        }
        if (missingConfigProperties.isEmpty()) {
            // The booleanValue() calls come after the null checks, so unboxing here does not throw
            // NullPointerException.
            modelBuilder.config = new ModelConfig(configBuilder.restrictedConfiguration,
                    configBuilder.showUseWithoutAnAccount.booleanValue(),
                    configBuilder.allowRingsInternal.booleanValue(),
                    configBuilder.showMyGoogleChipInEmbeddedMenuHeader.booleanValue(),
                    configBuilder.showSwitchProfileAction.booleanValue(), configBuilder.overrideAccounts);
            modelBuilder.setListener(new AccountMenuListener((byte[]) null));
            // The model stores the application context, while the avatar loader and sign-in logger
            // below receive the context exactly as injected.
            modelBuilder.context = context.getApplicationContext();
            if (imageConfig != null) {
                modelBuilder.accountConverter = imageConfig;
                if (accountsModel != null) {
                    modelBuilder.accountsModel = accountsModel;
                    SessionStore config = sessionStoreProvider.get();
                    // Passing true makes AvatarLoader request scoped bitmaps from the store.
                    modelBuilder.avatarLoader = new AvatarLoader(context, config, true);
                    modelBuilder.signInEventLogger = new ExpressSignInEventLogger<>(context);
                    modelBuilder.setExecutor(executorService);
                    modelBuilder.eventLogger = eventLogger;
                    // Overrides are applied last: a supplied ModelConfig replaces the one built
                    // above, and a supplied account source replaces the empty default.
                    if (optional.isPresent()) {
                        modelBuilder.config = (ModelConfig) optional.get();
                    }
                    if (optional2.isPresent()) {
                        modelBuilder.accountSource = (AccountModelSource) optional2.get();
                    }
                    return modelBuilder.build();
                }
                throw new NullPointerException("Null accountsModel");
            }
            // The image config is checked before the accounts model, so when both are null this is
            // the message reported.
            throw new NullPointerException("Null accountConverter");
        }
        throw new IllegalStateException(missingConfigProperties.length() != 0
                ? "Missing required properties:".concat(missingConfigProperties)
                : new String("Missing required properties:"));
    }

    /**
     * The parameter order differs from the field declaration order; each argument is stored by
     * name in the matching field.
     */
    public OwnerModelFactory(Provider<Context> contextProvider, Provider<AccountImageConfig> accountConverterProvider,
                             Provider<AccountsModel<DeviceOwner>> accountsModelProvider, Provider<SessionStore> configProvider,
                             Provider<Optional<ModelConfig>> restrictedConfigProvider,
                             Provider<Optional<AccountModelSource<DeviceOwner>>> overrideAccountsProvider,
                             Provider<Optional<ExecutorService>> executorProvider, Provider<EventLogger> eventLoggerProvider) {
        this.contextProvider = contextProvider;
        this.accountConverterProvider = accountConverterProvider;
        this.accountsModelProvider = accountsModelProvider;
        this.configProvider = configProvider;
        this.restrictedConfigProvider = restrictedConfigProvider;
        this.overrideAccountsProvider = overrideAccountsProvider;
        this.executorProvider = executorProvider;
        this.eventLoggerProvider = eventLoggerProvider;
    }
}
