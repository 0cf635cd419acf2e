package unnamed;

/** The process statistics that the memory metrics sample. */
public interface StatsModule {
}
