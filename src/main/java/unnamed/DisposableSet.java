package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Disposables held together so their owner can stop them all at once. */
public final class DisposableSet {
    private final List<Disposable> members = new ArrayList<>();
    private boolean cancelled;

    /** Added to a cancelled set, the disposable is disposed at once. */
    public final void add(Disposable disposable) {
        synchronized (members) {
            if (!cancelled) {
                members.add(disposable);
                return;
            }
        }
        disposable.dispose();
    }

    /** Disposes the members and empties the set; it stays open, as owners add again after a pause. */
    public final void dispose() {
        List<Disposable> taken;
        synchronized (members) {
            taken = new ArrayList<>(members);
            members.clear();
        }
        for (Disposable disposable : taken) {
            disposable.dispose();
        }
    }

    /** Disposes the members and closes the set for good. */
    public final void cancel() {
        synchronized (members) {
            cancelled = true;
        }
        dispose();
    }
}
