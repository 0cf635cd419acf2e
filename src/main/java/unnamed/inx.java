package unnamed;

/** ListeningExecutorService under the name some callers use. */
public interface inx extends ListeningExecutorService {
}
