package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** A fixed copy of the bound result listeners, in the order the set gave them. */
public final class ResultListenerSet {
    public final Set<ResultListener> listeners;

    public ResultListenerSet(Set<ResultListener> listeners) {
        this.listeners = Collections.unmodifiableSet(new LinkedHashSet<>(listeners));
    }
}
