package unnamed;

import java.util.WeakHashMap;

/** The request running for each target (an ImageView or a BaseTarget); a new one replaces it. */
public final class awj {
    private final WeakHashMap<Object, aks.Request> running = new WeakHashMap<>();

    final void track(Object target, aks.Request request) {
        clear(target);
        running.put(target, request);
    }

    /** Cancels the target's request, if any; true when there was one. */
    final boolean clear(Object target) {
        aks.Request request = running.remove(target);
        if (request == null) {
            return false;
        }
        request.cancelled = true;
        return true;
    }

    final void finished(Object target, aks.Request request) {
        if (running.get(target) == request) {
            running.remove(target);
        }
    }
}
