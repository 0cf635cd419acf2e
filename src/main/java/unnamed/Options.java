package unnamed;

/** Where metric snapshots are logged: the Clearcut log source. */
public final class Options {
    public final String logSource;

    public Options(String logSource) {
        this.logSource = logSource;
    }
}
