/*
 * Supplies a new ElapsedTimeSource on each get, backed by a TimeProvider made by
 * SwitchingProvider.newTimeProvider.
 */
package unnamed;

import javax.inject.Provider;

public final class ClockFactory
implements DaggerProvider<TickSource> {
    private final Provider<TimeProvider> clockProvider;

    public ClockFactory(Provider<TimeProvider> provider) {
        this.clockProvider = provider;
    }

    @Override
    public final TickSource get() {
        TimeProvider timeProvider = SwitchingProvider.newTimeProvider();
        return new ElapsedTimeSource(timeProvider);
    }
}
