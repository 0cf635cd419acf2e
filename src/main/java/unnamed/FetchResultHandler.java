/*
 * Handles a finished fetch by choosing either the cached repository results or the fetched keys as
 * input. It runs that input through the processor's buildResults and delivers exactly one
 * LookupResult to the sink. The result carries the computed origin, metadata marked as having
 * waited for results, the refresh flag and the force-refresh flag.
 */
package unnamed;

final class FetchResultHandler extends ResultHandlerBase {
    final BaseResultProcessor processor;
    final LookupSession request;
    final CacheOptions settings;
    final boolean forceRefresh;
    final ResultSink sink;

    public FetchResultHandler(BaseResultProcessor processor, LookupSession request, CacheOptions settings, boolean forceRefresh, ResultSink sink) {
        this.processor = processor;
        this.request = request;
        this.settings = settings;
        this.forceRefresh = forceRefresh;
        this.sink = sink;
    }

    @Override
    protected final void process(Object source, Object state) {
        FetchRequestFormatter formatter = (FetchRequestFormatter) source;
        BaseRepository cached = (BaseRepository) state;

        int kind = formatter.kind;
        int fallbackKind = 2;
        RequestOrigin origin = RequestOrigin.of(fallbackKind, kind);

        // Cached results are used only when the fetch returned no keys. With the feature flag off
        // they are used unless the settings mode is 3; with it on they are used only for a
        // non-empty normalized query.
        boolean useCached = false;
        if (formatter.keys.isEmpty()) {
            if (!FeatureFlags.isEnabled()) {
                int mode = this.settings.mode;
                if (mode != 3) {
                    useCached = true;
                }
            } else {
                if (!this.request.normalizedQuery.isEmpty()) {
                    useCached = true;
                } else {
                    useCached = false;
                }
            }
        }

        ImmutableList2 results;
        ResultMetadata metadata;
        boolean refresh;
        // The cached path keeps the repository's previous metadata and refresh flag, adding only
        // the WAITED_FOR_RESULTS state.
        if (useCached) {
            results = cached.results;
            ResultMetadata previous = cached.metadata;
            ResultMetadataBuilder metadataBuilder = new ResultMetadataBuilder(previous);
            metadataBuilder.addState(ResultState.WAITED_FOR_RESULTS);
            metadata = metadataBuilder.build();
            refresh = cached.refresh;
        } else {
            results = formatter.keys;
            ResultMetadataBuilder metadataBuilder = ResultMetadata.newBuilder();
            metadataBuilder.source = 5;
            int resultKind;
            // Formatter kind 7 gives result kind 2; every other kind gives 1.
            if (formatter.kind != 7) {
                resultKind = 1;
            } else {
                resultKind = fallbackKind;
            }
            metadataBuilder.kind = resultKind;
            metadataBuilder.addState(ResultState.WAITED_FOR_RESULTS);
            metadata = metadataBuilder.build();
            refresh = formatter.refresh;
        }

        // useCached becomes allowEmpty for loading, filterDuplicates false converts every result,
        // and pickUp 2 suppresses the duration event.
        ImmutableList2<RankedResult> ranked = this.processor.buildResults(results, this.request, this.settings, useCached, false, 2);

        LookupResultBuilder resultBuilder = LookupResult.newBuilder();
        resultBuilder.setResults(ranked);
        resultBuilder.origin = origin;
        boolean forceRefresh = this.forceRefresh;
        resultBuilder.setForceRefresh(forceRefresh);
        resultBuilder.metadata = metadata;
        resultBuilder.setRefresh(refresh);
        resultBuilder.source = 5;
        LookupResult result = resultBuilder.build();
        this.sink.deliver(result);
    }
}
