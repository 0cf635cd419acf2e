/*
 * Groups two separate ObjectPool instances with a 32-element SolverRow array whose entries start
 * null.
 */
package unnamed;

public final class CacheSlots {
    final ObjectPool keyedSlots;
    final ObjectPool indexedSlots;
    SolverRow[] slots;

    public CacheSlots() {
        this.keyedSlots = new ObjectPool();
        this.indexedSlots = new ObjectPool();
        this.slots = new SolverRow[32];
    }
}
