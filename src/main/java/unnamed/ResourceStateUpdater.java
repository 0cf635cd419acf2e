/*
 * Writes a fetched EntryMessage into one slot of a shared ResourceState and returns that state.
 * Every write uses isSet false, marking the value as freshly fetched.
 */
package unnamed;

final class ResourceStateUpdater implements Function2 {
    // Selects which slot of the state receives the loaded entry.
    private final int kind;
    private final ResourceState state;

    @Override
    public final Object apply(Object input) {
        switch (kind) {
            case 0:
                state.setCollection((EntryMessage) input, false);
                return state;
            case 1:
                state.setVersion((EntryMessage) input, false);
                return state;
            case 2:
                state.setCollection((EntryMessage) input, false);
                return state;
            case 3:
                state.setFile((EntryMessage) input, false);
                return state;
            // Kind 4 ignores its input and passes the state on unchanged.
            default:
                return state;
        }
    }

    /**
     * The plain constructor gives kind 0, byte[] kind 1, char[] kind 2, short[] kind 3 and int[]
     * kind 4. The kind does not follow the order of the constructors.
     */
    public ResourceStateUpdater(ResourceState state) {
        this.kind = 0;
        this.state = state;
    }

    public ResourceStateUpdater(ResourceState state, byte[] unused) {
        this.kind = 1;
        this.state = state;
    }

    public ResourceStateUpdater(ResourceState state, char[] unused) {
        this.kind = 2;
        this.state = state;
    }

    public ResourceStateUpdater(ResourceState state, int[] unused) {
        this.kind = 4;
        this.state = state;
    }

    public ResourceStateUpdater(ResourceState state, short[] unused) {
        this.kind = 3;
        this.state = state;
    }
}
