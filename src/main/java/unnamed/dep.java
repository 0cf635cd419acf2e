package unnamed;

/** A DASH manifest. */
public final class dep {
}
