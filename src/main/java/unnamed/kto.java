package unnamed;

import java.util.concurrent.Executor;

/** Schedulers under the obfuscated name some callers use; b is io. */
public final class kto extends AppSchedulers {
    public static Executor b() {
        return io();
    }
}
