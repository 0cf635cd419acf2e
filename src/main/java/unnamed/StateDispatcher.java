package unnamed;

/** Hands a newly stored sync state (present, or absent) to whoever follows it. */
public interface StateDispatcher {
    void dispatch(AccountModelTarget state);
}
