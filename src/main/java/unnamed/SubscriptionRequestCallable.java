/*
 * Builds a SubscribeRequest from the target's ParcelableRef, or the context's default ref when the
 * target yields none, and sends it through the configured subscription client. The resulting
 * future is timed and logged by a callback, drives a follow-up step, and feeds two state updates.
 * The future returned is the combination of the follow-up and both state updates.
 */
package unnamed;

final class SubscriptionRequestCallable implements AsyncCallable {
    private final ContactSearchContext context;
    private final AccountModelTarget target;

    @Override
    public final AsyncResult call() {
        ContactSearchContext contactSearchContext = this.context;
        AccountModelTarget accountModelTarget = this.target;
        // When transform yields nothing for this target, the context's defaultRef is used instead,
        // and its affinity type goes into the request.
        ParcelableRef ref = (ParcelableRef) accountModelTarget.transform(ParcelableRefs.FROM_TARGET).or(contactSearchContext.defaultRef);
        Duration timer = contactSearchContext.eventLogger.startTimer();
        SubscriptionClient client = contactSearchContext.subscriptionSettings.client;
        MessageBuilder requestBuilder = SubscribeRequest.DEFAULT_INSTANCE.newBuilder();
        AffinityType affinityType = ref.affinityType;
        // Each direct write to instance is preceded by this check: a builder already marked built
        // is copied and unflagged before its instance is changed.
        if (requestBuilder.isBuilt) {
            requestBuilder.copyOnWrite();
            requestBuilder.isBuilt = false;
        }
        SubscribeRequest request = (SubscribeRequest) requestBuilder.instance;
        request.affinityType = affinityType.value;
        // Sets bit 1 of the presence flags alongside the affinity value; the delivery options
        // below set bit 4.
        request.bitField0 = 1 | request.bitField0;
        MessageBuilder deliveryBuilder = DeliveryOptions.DEFAULT_INSTANCE.newBuilder();
        if (deliveryBuilder.isBuilt) {
            deliveryBuilder.copyOnWrite();
            deliveryBuilder.isBuilt = false;
        }
        DeliveryOptions pendingDelivery = (DeliveryOptions) deliveryBuilder.instance;
        // The delivery options carry only this mode, marked present by bit 1 of their own flags.
        pendingDelivery.mode = 2;
        pendingDelivery.bitField0 |= 1;
        DeliveryOptions deliveryOptions = (DeliveryOptions) deliveryBuilder.build();
        if (requestBuilder.isBuilt) {
            requestBuilder.copyOnWrite();
            requestBuilder.isBuilt = false;
        }
        SubscribeRequest pendingRequest = (SubscribeRequest) requestBuilder.instance;
        // getClass() throws a NullPointerException here if build() returned null, before the field
        // is assigned.
        deliveryOptions.getClass();
        pendingRequest.deliveryOptions = deliveryOptions;
        pendingRequest.bitField0 |= 4;
        SubscribeRequest subscribeRequest = (SubscribeRequest) requestBuilder.build();
        SubscriptionOptionsBuilder options = SubscriptionOptions.builder();
        options.setSubscriber(contactSearchContext.subscriber);
        options.channel = contactSearchContext.subscriptionSettings.channel;
        options.setRef(ref);
        options.tag = contactSearchContext.tag;
        // The options combine the context's subscriber, channel and tag with the ref chosen above.
        AsyncResult subscription = client.subscribe(subscribeRequest, options.build());
        LogContext logContext = ContactSearchContext.logContextFor(accountModelTarget);
        // The timer started before the request was built is handed to the callback together with
        // the log context for this target.
        ImmediateFutures.addCallback(subscription, new SubscriptionCallback(contactSearchContext, logContext, timer), DirectExecutor.INSTANCE);
        AsyncResult followUp = Futures.transformAsync(subscription, new SubscriptionChainFunction(contactSearchContext, accountModelTarget), contactSearchContext.executor);
        // One state update follows the subscription directly with a null third argument, the other
        // follows the follow-up; both run on the context's executor.
        return ImmediateFutures.combine(followUp, Futures.transform(subscription, new SubscriptionStateFunction(contactSearchContext, accountModelTarget, null), contactSearchContext.executor), Futures.transform(followUp, new SubscriptionStateFunction(contactSearchContext, accountModelTarget), contactSearchContext.executor)).call(ResultCallables.none(), DirectExecutor.INSTANCE);
    }

    public SubscriptionRequestCallable(ContactSearchContext contactSearchContext, AccountModelTarget accountModelTarget) {
        this.context = contactSearchContext;
        this.target = accountModelTarget;
    }
}
