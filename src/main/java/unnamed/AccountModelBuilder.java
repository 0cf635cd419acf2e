/*
 * Makes an AccountModel in one of two ways. build() assembles a new model from the builder's
 * public fields, and a() copies an existing model while swapping in the context held in a and the
 * menu config held in c. The constructor that ran decides which method can be used: after the
 * byte[] constructor, from is null, so a() needs the copying constructor instead.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;

/** Makes an AccountModel like a given one, with the context (a) and menu contents (c) replaced. */
public final class AccountModelBuilder<T> {
    /**
     * The model a() copies from, or null when building a new model.
     */
    private final AccountModel<T> from;
    public Context a;
    public AccountMenuConfig c;

    /** For a new model (build()). */
    public Class<T> ownerClass;
    public AccountModelSource<T> accountSource;
    public ModelConfig config;
    public Context context;
    public AccountImageConfig accountConverter;
    public AccountsModel<T> accountsModel;
    public AvatarLoader avatarLoader;
    public ExpressSignInEventLogger<T> signInEventLogger;
    public EventLogger eventLogger;
    private ExecutorService executor;
    private AccountMenuListener listener;

    /**
     * The array serves only to pick this constructor, and its contents are never read.
     */
    public AccountModelBuilder(byte[] newModel) {
        this.from = null;
    }

    public final void setExecutor(ExecutorService executor) {
        this.executor = executor;
    }

    public final void setListener(AccountMenuListener listener) {
        this.listener = listener;
    }

    /** The accounts model must be the selectable one the menu picks through. */
    public final AccountModel<T> build() {
        AccountModel<T> model = new AccountModel<>();
        // The cast throws at build time if accountsModel is not selectable.
        model.a = (SelectableAccountsModel<T>) accountsModel;
        model.context = context;
        // Header and footer are left unset, and only the actions are taken from accountSource.
        model.c = new AccountMenuConfig(null, null, accountSource.actions);
        model.f = new MenuFeatures(config.allowRingsInternal);
        model.h = avatarLoader;
        model.i = ownerClass;
        // Each new model gets its own new tracker.
        model.l = new VisualElementTracker();
        model.n = accountConverter;
        model.signInEventLogger = signInEventLogger;
        return model;
    }

    public AccountModelBuilder(AccountModel<T> from) {
        this.from = from;
        // Starts from the source model's context and config, so a caller replaces only what it
        // needs to before calling a().
        this.a = from.context;
        this.c = from.c;
    }

    public final AccountModel<T> a() {
        AccountModel<T> model = new AccountModel<>();
        model.a = from.a;
        model.context = a;
        model.c = c;
        model.f = from.f;
        model.h = from.h;
        model.i = from.i;
        model.l = from.l;
        model.n = from.n;
        model.signInEventLogger = from.signInEventLogger;
        // Unlike build(), the copy keeps the click handler, and every field other than the context
        // and config refers to the same objects as the source model.
        model.clickHandler = from.clickHandler;
        return model;
    }
}
