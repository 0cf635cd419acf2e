package unnamed;

/** Schedulers under the name some callers use. */
public final class BackgroundSchedulers extends AppSchedulers {
}
