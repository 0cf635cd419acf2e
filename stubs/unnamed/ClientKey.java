// Stand-in for the key a Play-services API client (here the Clearcut logger) is registered under.
package unnamed;

public final class ClientKey<C> {
    public final String name;

    public ClientKey(String name) {
        this.name = name;
    }
}
