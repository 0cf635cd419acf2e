/*
 * Pairs the layers stored for a key and its items with a fresh pending holder, then publishes the
 * pair. A LayerInfoLoader is started to fill that holder on a new InspectContext's executor.
 */
package unnamed;

import java.util.List;

public final class ReplyInsertTask implements Runnable {

    private final CommentEventHub hub;
    private final String key;
    private final List items;
    private final MutableData resultSource;

    @Override
    public final void run() {
        CommentEventHub hub = this.hub;
        String key = this.key;
        List items = this.items;
        ObservableData resultSource = this.resultSource;
        MutableData pending = new MutableData<>();
        LiveDataPair data = new LiveDataPair<>(hub
            .metadataStore.queryLayers(key, items), pending);
        InspectContext repo = ((InspectContextFactory) hub.repoProvider).get();
        // If that executor is shut down, the pending half of the pair is never filled, while the
        // stored layers are still published.
        if (!repo.executor.isShutdown()) {
            repo.executor.execute(
                new LayerInfoLoader(repo,
                    key, pending));
        }
        resultSource.publish(data);
    }

    public ReplyInsertTask(
        CommentEventHub eventHub,
        String title,
        List list,
        MutableData liveData) {

        this.hub = eventHub;
        this.key = title;
        this.items = list;
        this.resultSource = liveData;
    }
}
