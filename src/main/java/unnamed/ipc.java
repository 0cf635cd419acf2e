package unnamed;

/** Futures under the name some callers use. */
public final class ipc extends Futures {
    private ipc() {}
}
