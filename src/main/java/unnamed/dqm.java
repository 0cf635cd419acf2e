package unnamed;

/** Makes adaptive track selections; the framework player adapts by itself, so it only marks the choice. */
public final class dqm {
}
