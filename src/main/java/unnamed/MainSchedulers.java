package unnamed;

/** Schedulers under the name some callers use. */
public final class MainSchedulers extends AppSchedulers {
}
