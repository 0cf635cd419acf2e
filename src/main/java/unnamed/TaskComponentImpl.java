package unnamed;

/** The component the task factories hand out. */
public final class TaskComponentImpl implements TaskComponent {
}
