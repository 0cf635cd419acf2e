package unnamed;

/** The transition listener under its short name. */
public interface aho extends TransitionListener {
}
