package unnamed;

/** What an account list needs to show and log accounts; built by ConfigBuilder. */
public final class ExpressSignInConfig<T> {
    public final AvatarImageLoader<T> avatarImageLoader;
    public final AccountImageConfig accountConverter;
    public final AccountsModel<T> accountsModel;
    public final Class<T> accountClass;
    public final boolean allowRings;
    public final ExpressSignInEventLogger<T> eventLogger;

    /** The last two parts are optional ones that no caller sets; they are passed as null. */
    public ExpressSignInConfig(AvatarImageLoader<T> avatarImageLoader, AccountImageConfig accountConverter,
            AccountsModel<T> accountsModel, Class<T> accountClass, boolean allowRings,
            ExpressSignInEventLogger<T> eventLogger, Object unsetA, Object unsetB) {
        this.avatarImageLoader = avatarImageLoader;
        this.accountConverter = accountConverter;
        this.accountsModel = accountsModel;
        this.accountClass = accountClass;
        this.allowRings = allowRings;
        this.eventLogger = eventLogger;
    }

    public static <T> ConfigBuilder<T> builder() {
        return new ConfigBuilder<>();
    }
}
