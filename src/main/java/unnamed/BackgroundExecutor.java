package unnamed;

/** ListeningExecutorService under the name some callers use. */
public interface BackgroundExecutor extends ListeningExecutorService {
}
