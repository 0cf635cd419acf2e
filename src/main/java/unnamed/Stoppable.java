package unnamed;

/** A client holding a connection that is shut down when the account goes away. */
public interface Stoppable {
    void stop();
}
