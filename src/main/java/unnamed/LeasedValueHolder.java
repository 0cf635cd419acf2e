/*
 * Lends out one cached compiled statement at a time. The first caller of acquire gets the cached
 * statement and holds it until release, while any caller arriving in the meantime gets one that is
 * compiled afresh. The statement text comes from the subclass's getKey.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class LeasedValueHolder {
    /**
     * True while the cached statement is lent out; compareAndSet makes handing it out atomic
     * across threads.
     */
    private final AtomicBoolean inUse = new AtomicBoolean(false);
    private final AppDatabase factory;
    private volatile SqliteStatement cachedValue;

    public LeasedValueHolder(AppDatabase factory) {
        this.factory = factory;
    }

    private final SqliteStatement createValue() {
        return factory.compileStatement(getKey());
    }

    public final SqliteStatement acquire() {
        AppDatabase.checkAccess();
        if (inUse.compareAndSet(false, true)) {
            if (cachedValue == null) {
                cachedValue = createValue();
            }
            return cachedValue;
        } else {
            return createValue();
        }
    }

    protected abstract String getKey();

    public final void release(SqlStatement statement) {
        // Only handing back the cached instance, by reference, frees it. Releasing a one-off
        // statement leaves the flag unchanged, and if the cached one is never released, every
        // later acquire compiles a new statement.
        if(statement == cachedValue) {
            inUse.set(false);
        }

    }


}
