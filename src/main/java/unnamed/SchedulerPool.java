package unnamed;

/** Schedulers under the name some callers use. */
public final class SchedulerPool extends AppSchedulers {
}
