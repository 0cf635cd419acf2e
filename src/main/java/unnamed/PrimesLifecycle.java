package unnamed;

/** The monitoring lifecycle that PrimesApiImpl.shutdown stops. */
public interface PrimesLifecycle {
    void shutdown();
}
