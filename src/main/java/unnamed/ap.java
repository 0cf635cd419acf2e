package unnamed;

import java.util.Set;

/** A table observer under its short name: a is told of the changed tables. */
public abstract class ap extends ThreadUtils {
    protected ap(String[] tables) {
        super(tables);
    }

    public abstract void a(Set<String> tables);

    @Override
    public final void onTablesInvalidated(Set<String> tables) {
        a(tables);
    }
}
