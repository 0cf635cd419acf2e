package unnamed;

/** What a MetricRecorder records through. */
public interface RecordingService {
}
