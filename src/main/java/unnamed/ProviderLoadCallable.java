package unnamed;

import java.util.concurrent.Callable;

/**
 * The constructor chosen sets the mode. Mode 0 refreshes the cached account model and returns it,
 * and mode 1 returns the metadata record from the database.
 */
final class ProviderLoadCallable implements Callable {
    private final int mode;
    private final ContactSearchContext context;

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                // Refreshes the cached model before returning it.
                ContactSearchContext contactSearchContext = this.context;
                contactSearchContext.cachedModel.set(contactSearchContext.database.modelDao().latest());
                return (AccountModelTarget) contactSearchContext.cachedModel.get();
            default:
                return this.context.database.metadataDao().fetch();
        }
    }

    public ProviderLoadCallable(ContactSearchContext contactSearchContext) {
        this.mode = 0;
        this.context = contactSearchContext;
    }

    public ProviderLoadCallable(ContactSearchContext contactSearchContext, byte[] marker) {
        this.mode = 1;
        this.context = contactSearchContext;
    }
}
