package unnamed;

final
class ValueHolder2 {
    /**
     * Holds the Task that ServiceFactory2 kind 6 passes to Task.register.
     */
    public final Task value;

    public ValueHolder2(final Task value) {
        this.value = value;
    }
}
