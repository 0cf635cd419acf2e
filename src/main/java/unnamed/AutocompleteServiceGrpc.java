package unnamed;

/** Descriptor holder of the people-stack autocomplete Lookup method, built on first use. */
final class AutocompleteServiceGrpc {
    static volatile MethodDescriptor lookupMethod;

    private AutocompleteServiceGrpc() {
    }

    /**
     * The lookup status of a field, 1-based (1 unspecified, 2 not found, 3 failed); 0 for a
     * number this client doesn't know.
     */
    static int lookupStatus(Integer number) {
        int n = number;
        return n >= 0 && n <= 2 ? n + 1 : 0;
    }
}
