package unnamed;

import java.util.Collections;
import java.util.List;

/** Wraps each value in a list, so a subscriber of batches gets each response as a batch of one. */
public enum IterableMapper implements Function<Object, List<Object>> {
    INSTANCE;

    @Override
    public List<Object> apply(Object value) {
        return Collections.singletonList(value);
    }
}
