/*
 * Carries one executor, which LookupFunction passes on to SessionFactory.create.
 */
package unnamed;

final class ExecutorHolder {
    public final inx executor;

    public ExecutorHolder(inx executor) {
        this.executor = executor;
    }
}
