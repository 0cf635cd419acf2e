/*
 * Adapts a TimeProvider to TickSource, so each read returns the provider's current elapsed time.
 */
package unnamed;

final class ElapsedTimeSource
extends TickSource {
    final TimeProvider timeProvider;

    @Override
    public final long read() {
        return this.timeProvider.elapsedTime();
    }

    public ElapsedTimeSource(TimeProvider timeProvider) {
        this.timeProvider = timeProvider;
    }
}
