package unnamed;

import javax.inject.Provider;

/**
 * Records metrics through a recording service, following the activity lifecycle from the registry.
 * The service and both switches are kept as providers: none is built when the recorder is made.
 */
public final class MetricRecorder {
    private final ListenerRegistry registry;
    private final Provider<RecordingService> service;
    private final Provider<Boolean> enabled;
    private final Provider<Boolean> onStart;

    public MetricRecorder(ListenerRegistry registry, Provider<RecordingService> service, Provider<Boolean> enabled, Provider<Boolean> onStart) {
        this.registry = registry;
        this.service = service;
        this.enabled = enabled;
        this.onStart = onStart;
    }
}
