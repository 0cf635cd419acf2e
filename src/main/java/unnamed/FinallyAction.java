package unnamed;

/** An Action run when a stream ends, under the name some callers use. */
public interface FinallyAction extends Action {
}
