/*
 * Wraps a single Task in a final field; ServiceFactory2 registers such holders for new tasks.
 */
package unnamed;

final
class TaskHolder {
    public final Task value;

    public TaskHolder(final Task value) {
        this.value = value;
    }
}
