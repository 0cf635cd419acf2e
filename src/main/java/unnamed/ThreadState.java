package unnamed;

/** What ThreadStates keeps for one thread; nothing records into it in this app. */
final class ThreadState {
}
