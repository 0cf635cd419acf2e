/*
 * Gives each thread, on its first get, the next number from ThreadIdCounter.NEXT_ID, so ids follow
 * the order of first access.
 */
package unnamed;

final class ThreadIdLocal
extends ThreadLocal {
    public ThreadIdLocal() {
    }

    @Override
    protected final Object initialValue() {
        return ThreadIdCounter.NEXT_ID.getAndIncrement();
    }
}
