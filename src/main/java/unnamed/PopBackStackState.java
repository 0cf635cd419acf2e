package unnamed;

/** A pending pop of a back stack down to the entry with a name (or id); flag 1 pops that entry too. */
public final class PopBackStackState {
    static final int POP_BACK_STACK_INCLUSIVE = 1;

    private final FragmentManager manager;
    private final String name;
    private final int id;
    private final int flags;

    public PopBackStackState(FragmentManager manager, String name, int id, int flags) {
        this.manager = manager;
        this.name = name;
        this.id = id;
        this.flags = flags;
    }

    /** Pops now; false when no entry matched. */
    final boolean run() {
        return manager.popBackStackImmediate(name, id, (flags & POP_BACK_STACK_INCLUSIVE) != 0);
    }
}
