package unnamed;

/** ListeningExecutorService under the name some callers use. */
public interface ListeningExecutor extends ListeningExecutorService {
}
