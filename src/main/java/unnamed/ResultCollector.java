/*
 * Builds a result from per-key futures. call puts each key into the builder with the SessionState2
 * that ipc.w returns for its future. In mode 1 it then marks resolved every excluded key whose
 * type ordinal is 3 to 6 before building. Which constructor was used fixes the mode.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

final class ResultCollector implements Callable {
    // 0: collect results only; 1: additionally resolve keys of the remaining identifier types
    private final int mode;
    private final hzo futures;
    private final ResultBuilder builder;

    @Override
    public final Object call() throws ExecutionException {
        switch (this.mode) {
            case 0:
                hzo futures = this.futures;
                ResultBuilder builder = this.builder;
                Iterator iterator = futures.keySet().iterator();
                while (iterator.hasNext()) {
                    ContactIdentifier key = (ContactIdentifier) iterator.next();
                    // Each key in the key set of futures gets exactly one putResult call before
                    // build.
                    builder.putResult(key, (SessionState2) ipc.w((Future) futures.get(key)));
                }
                return builder.build();
            default:
                hzo futures2 = this.futures;
                ResultBuilder builder2 = this.builder;
                Iterator iterator2 = futures2.keySet().iterator();
                while (iterator2.hasNext()) {
                    ContactIdentifier key = (ContactIdentifier) iterator2.next();
                    builder2.putResult(key, (SessionState2) ipc.w((Future) futures2.get(key)));
                }
                Iterator excludedIterator = iam.r(builder2.excluded).iterator();
                while (excludedIterator.hasNext()) {
                    ContactIdentifier key = (ContactIdentifier) excludedIterator.next();
                    KeyType defaultType = KeyType.EMAIL;
                    // Excluded keys with ordinals 0 to 2 fall out of the switch and stay
                    // unresolved; for example, excluded ordinals [1, 4] mark only the second key.
                    switch (key.type.ordinal()) {
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            builder2.markResolved(key);
                            continue;
                    }
                }
                return builder2.build();
        }
    }

    public ResultCollector(hzo futures, ResultBuilder builder) {
        mode = 0;
        this.futures = futures;
        this.builder = builder;
    }

    /**
     * The marker array is never read; passing it only selects mode 1, so null works.
     */
    public ResultCollector(hzo futures, ResultBuilder builder, byte[] marker) {
        mode = 1;
        this.futures = futures;
        this.builder = builder;
    }
}
