package unnamed;

/** A live value a delete task publishes its progress to. */
public class DeleteTaskFlowable<T> extends x<T> {
}
