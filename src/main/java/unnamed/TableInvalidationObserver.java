package unnamed;

import java.util.Set;

final class TableInvalidationObserver extends ap {
    final bc owner;

    public TableInvalidationObserver(bc owner, String[] tableNames) {
        super(tableNames);
        this.owner = owner;
    }

    /**
     * The set of changed tables is not read. Every notification leads to the same call with
     * owner.o.
     */
    @Override
    public final void a(Set<String> tables) {
        ro.a().d(owner.o);
    }
}
