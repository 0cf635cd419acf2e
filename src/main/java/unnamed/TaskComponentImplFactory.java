package unnamed;

/** Makes a new TaskComponentImpl on every get(). */
public final class TaskComponentImplFactory implements DaggerProvider<TaskComponentImpl> {
    @Override
    public final TaskComponentImpl get() {
        return new TaskComponentImpl();
    }
}
