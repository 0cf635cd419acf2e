package unnamed;

import java.util.Set;

final class TableInvalidationObserver extends ap {
    final AsyncTask2 owner;

    public TableInvalidationObserver(AsyncTask2 owner, String[] tableNames) {
        super(tableNames);
        this.owner = owner;
    }

    /**
     * The set of changed tables is not read. Every notification leads to the same call with
     * owner.canceler.
     */
    @Override
    public final void a(Set<String> tables) {
        ro.a().d(owner.canceler);
    }
}
