/*
 * Builds one people-service request from the shared context for the async chain in execute2. The
 * count comes from timeoutMs, and the settings, client config, session deadline and account are
 * copied into a RequestContext. It returns the future produced by applying ResponseConvertFunction
 * to the unwrapped call result, with imt.INSTANCE as the executor argument.
 */
package unnamed;

/**
 * Async counterpart of the network half of BlockingRequestTask. It builds the same request and
 * returns a future of the converted result.
 */
final class RequestSupplier implements imc {
    private final RequestExecutor owner;

    @Override
    public final inv a() {
        RequestExecutor requestExecutor = this.owner;
        ProfileServiceStub stub = requestExecutor.context.sessionState.channel;
        jbp builderMessageType = CountHolder.DEFAULT_INSTANCE.m();
        int timeoutInMs = requestExecutor.timeoutMs;
        if (builderMessageType.c) {
            builderMessageType.i();
            builderMessageType.c = false;
        }
        CountHolder messageType = (CountHolder) builderMessageType.b;
        // The same count as BlockingRequestTask uses; both paths must send identical requests.
        messageType.count = timeoutInMs;
        CountHolder proto = (CountHolder) builderMessageType.o();
        RequestContextBuilder builder = RequestContext.builder();
        builder.setSettings(requestExecutor.context.settings);
        builder.clientConfig = requestExecutor.context.clientConfig;
        builder.deadline = requestExecutor.context.sessionState.deadline;
        builder.setAccountKey(requestExecutor.context.account);
        RequestContext settings = builder.build();
        PersonFieldSet mask = ProfileServiceStub.buildRequest(proto, settings);
        // This one CallMetadata instance is paired with CallMetadata.KEY when deriving the
        // PeopleServiceStub and is also given to ResponseConvertFunction, just as
        // BlockingRequestTask hands its metadata to LicenseProtoMapper.buildFileEntries.
        CallMetadata req = new CallMetadata();
        PeopleServiceStub personApi =
            (PeopleServiceStub) ((ProfileServiceStub) stub).withContext(settings).f(CallMetadata.KEY, req);
        return ilu.h(
            ProfileServiceStub.unwrapFuture(personApi.request(mask)),
            new ResponseConvertFunction(req, (short[]) null),
            imt.INSTANCE
        );
    }

    public RequestSupplier(RequestExecutor owner) {
        this.owner = owner;
    }
}
