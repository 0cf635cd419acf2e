package unnamed;

/** What a Task is built from; TaskComponentImpl is the one the factories hand out. */
public interface TaskComponent {
}
