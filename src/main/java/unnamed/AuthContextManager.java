package unnamed;

/** Gives RPC calls the signed-in account's credentials. */
public interface AuthContextManager {
}
