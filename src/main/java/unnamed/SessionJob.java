package unnamed;

/** Something whose confirmation status can be read and marked. */
public interface SessionJob {
    UpdateResult getStatus();
}
