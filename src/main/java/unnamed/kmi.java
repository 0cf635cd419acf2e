package unnamed;

/** A source for DeferredResult.create that emits into the receiver it is given. */
public interface kmi<T> {
    void a(kmh<T> emitter);
}
