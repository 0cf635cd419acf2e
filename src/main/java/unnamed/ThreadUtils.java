package unnamed;

import java.util.Set;

/**
 * Watches database tables: the invalidation tracker calls onTablesInvalidated with the changed
 * ones among those named here.
 */
public abstract class ThreadUtils {
    final String[] tables;

    protected ThreadUtils(String[] tables) {
        this.tables = tables;
    }

    public abstract void onTablesInvalidated(Set<String> tables);
}
