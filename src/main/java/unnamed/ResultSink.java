package unnamed;

/** Where a lookup source hands its result batches. */
interface ResultSink {
    void deliver(LookupResult result);
}
