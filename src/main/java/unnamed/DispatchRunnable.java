/*
 * Runs one of two pieces of work for a Request2 owner. The constructor's argument order fixes
 * which one. In mode 0 it passes the results and request straight to owner.handle. In the other
 * mode it may take a ResultHolder from the owner's pool, then gives the lookup's RequestQueue one
 * RequestTask to enqueue and another to dispatch, both built from the same owner, lookup, results,
 * request and holder.
 */
package unnamed;

/** Hands results to the owner, or queues request tasks for them. */
final class DispatchRunnable implements Runnable {
    /**
     * 0 selects the direct hand-off; any other value selects the queueing path. Only the
     * constructors set it.
     */
    private final int mode;

    /** Handles dispatching requests. */
    private final Request2 owner;

    /** The request to sort through. */
    private final RequestParams request;

    /** The array of items to track. */
    private final ParcelableRecord[] results;

    /**
     * Request before results selects mode 1, the queueing path.
     */
    public DispatchRunnable(
            Request2 owner, RequestParams request, ParcelableRecord[] results) {
        this.mode = 1;
        this.owner = owner;
        this.request = request;
        this.results = results;
    }

    /**
     * Results before request selects mode 0, the direct hand-off.
     */
    public DispatchRunnable(Request2 owner, ParcelableRecord[] results, RequestParams request) {
        this.mode = 0;
        this.owner = owner;
        this.results = results;
        this.request = request;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                owner.handle(results, request);
                break;
            default:
                Request2 owner = this.owner;
                RequestParams request = this.request;
                ParcelableRecord[] results = this.results;
                LookupSession lookup = request.lookup;
                ResultHolder holder = null;
                // A holder is requested only when the request prefers one and the lookup allows
                // remote work.
                if (request.preferHolder && lookup.allowRemote) {
                    try {
                        holder = owner.holders.take();
                    } catch (IllegalStateException exception) {
                        holder = null;
                    }
                }

                RequestQueue queue = lookup.tracker;
                Request2 owner1 = owner;
                LookupSession lookup1 = lookup;
                ParcelableRecord[] results1 = results;
                RequestParams request1 = request;
                ResultHolder holder1 = holder;
                queue.enqueue(new RequestTask(owner1, lookup1, results1, request1, holder1, null));
                queue.dispatch(new RequestTask(owner1, lookup1, results1, request1, holder1));
                break;
        }
    }
}
