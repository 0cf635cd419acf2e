/*
 * Keeps a cached session id and stamps it into the active profile entries of a session state.
 * refreshSession acts only on messages of kind 1. With a cached id it stamps synchronously;
 * otherwise it fetches account info from the SessionStore and SessionRefreshCallback chooses,
 * caches and stamps an id. Both paths are wrapped so that any failure is logged by
 * SessionErrorCallback and yields the original state. clearSession drops the cache, so the next
 * refresh fetches again.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Provider;

public final class SessionManager implements SessionRefresher, SessionListener {
    private final Provider<SessionStore> clientProvider;
    private final AccountKey sessionStore;
    private final Executor executor;
    /**
     * SessionRefreshCallback writes this from the executor while refreshSession reads it on the
     * caller's thread. A null or empty value forces a fetch.
     */
    public final AtomicReference<String> currentSessionId = new AtomicReference<>(null);
    public final EventSink logger;
    /**
     * Read and written only inside the synchronized ensureInitialized.
     */
    private boolean initialized;

    public SessionManager(
            Provider<SessionStore> clientProvider,
            AccountKey sessionStore,
            Executor executor,
            EventSink logger) {
        this.clientProvider = clientProvider;
        this.sessionStore = sessionStore;
        this.executor = executor;
        this.logger = logger;
    }

    @Override
    public final void clearSession() {
        // Logs code 95 with the default log context, then clears the cache.
        EventLogging.logSimpleEvent(logger, 95, LogContext.DEFAULT);
        currentSessionId.set(null);
    }

    @Override
    public final ListenableFuture<SessionState2> refreshSession(SessionState2 previous, LogContext account) {
        // States of any other kind are returned unchanged, without logging.
        if (previous.message.kind != 1) {
            return ImmediateFutures.immediateFuture(previous);
        }
        // The start time is taken before branching, so both the cached path and the fetched path
        // log durations measured from this point.
        final Duration startTime = logger.asObservable();
        String currentSessionId = this.currentSessionId.get();
        ListenableFuture<SessionState2> refreshSessionFuture;
        // An empty id is treated the same as a missing one.
        if (StringUtil.isNullOrEmpty(currentSessionId)) {
            // The account lookup result is handled on executor by SessionRefreshCallback, which
            // may cache an id and stamp it.
            refreshSessionFuture = TransformFutures.transform(
                    clientProvider.get().getAccount(sessionStore.accountName),
                    new SessionRefreshCallback(this, startTime, account, previous),
                    executor);
        } else {
            // Cached path: the state is stamped immediately and code 75 is logged with the elapsed
            // duration.
            SessionState2 sessionState = attachSessionId(previous, currentSessionId, account);
            EventLogging.logDurationEvent(logger, 75, startTime, account);
            refreshSessionFuture = ImmediateFutures.immediateFuture(sessionState);
        }
        // Any Throwable from either path, including one thrown inside SessionRefreshCallback, is
        // turned into the previous state after SessionErrorCallback logs it.
        return CatchingFutures.catching(
                refreshSessionFuture,
                Throwable.class,
                new SessionErrorCallback(this, account, previous),
                DirectExecutor.INSTANCE);
    }

    /**
     * Returns previous itself when no active entry needs changing; otherwise it returns a rebuilt
     * state. Each active entry whose location label differs from sessionId gets that label and
     * level 3, and code 84 is logged once per changed entry. Inactive entries are never touched.
     */
    public final SessionState2 attachSessionId(SessionState2 previous, String sessionId, LogContext account) {
        ProtoMessage message = previous.message;
        ProfileSync originalProfileSync = message.kind == 1
                ? (ProfileSync) message.payload
                : ProfileSync.DEFAULT_INSTANCE;
        List<ProfileUpdate> updates = originalProfileSync.entries;
        // Created lazily on the first change, so if it is still null after the loop, nothing
        // differed and previous is returned as is.
        MessageBuilder updatedProfileSync = null;
        for (int i = 0; i < updates.size(); i++) {
            ProfileUpdate update = updates.get(i);
            if (update.active) {
                // Missing details or a missing location fall back to default instances, so an
                // active entry with no location still gets one stamped.
                Location2 location = (update.details == null
                        ? ProfileDetails.DEFAULT_INSTANCE
                        : update.details).location;
                if (location == null) {
                    location = Location2.DEFAULT_INSTANCE;
                }
                // Example: with sessionId "s", an entry labelled "s" is skipped and nothing is
                // logged, while an entry labelled "t" is rewritten.
                if (!sessionId.equals(location.label)) {
                    MessageBuilder loc = (MessageBuilder) location.dynamicMethod(5);
                    loc.mergeFrom(location);
                    if (loc.isBuilt) {
                        loc.copyOnWrite();
                        loc.isBuilt = false;
                    }
                    Location2 locationValue = (Location2) loc.instance;
                    locationValue.bitField0 |= 1;
                    locationValue.label = sessionId;
                    locationValue.level = 3;
                    locationValue.bitField0 |= 2;
                    Location2 updatedLocation = (Location2) loc.buildPartial();
                    // The whole ProfileSync is copied only once, and every later changed entry is
                    // set into that same builder.
                    if (updatedProfileSync == null) {
                        updatedProfileSync = (MessageBuilder) originalProfileSync.dynamicMethod(5);
                        updatedProfileSync.mergeFrom(originalProfileSync);
                    }
                    MessageBuilder ent = (MessageBuilder) update.dynamicMethod(5);
                    ent.mergeFrom(update);
                    ProfileDetails details = update.details;
                    if (details == null) {
                        details = ProfileDetails.DEFAULT_INSTANCE;
                    }
                    MessageBuilder det = (MessageBuilder) details.dynamicMethod(5);
                    det.mergeFrom(details);
                    if (det.isBuilt) {
                        det.copyOnWrite();
                        det.isBuilt = false;
                    }
                    ProfileDetails detailsValue = (ProfileDetails) det.instance;
                    detailsValue.location = updatedLocation;
                    detailsValue.bitField0 |= 1;
                    if (ent.isBuilt) {
                        ent.copyOnWrite();
                        ent.isBuilt = false;
                    }
                    ProfileUpdate entValue = (ProfileUpdate) ent.instance;
                    entValue.details = (ProfileDetails) det.buildPartial();
                    entValue.bitField0 |= 1;
                    if (updatedProfileSync.isBuilt) {
                        updatedProfileSync.copyOnWrite();
                        updatedProfileSync.isBuilt = false;
                    }
                    ProfileSync profileSyncValue = (ProfileSync) updatedProfileSync.instance;
                    ProfileUpdate updatedEntry = (ProfileUpdate) ent.buildPartial();
                    profileSyncValue.ensureEntriesMutable();
                    // Replacing at index i keeps entry order and count unchanged.
                    profileSyncValue.entries.set(i, updatedEntry);
                    EventLogging.logSimpleEvent(logger, 84, account);
                }
            }
        }
        if (updatedProfileSync != null) {
            // Rebuilds the message with the new payload and forces kind 1, then hands it to a
            // builder seeded from previous.
            SessionStateBuilder stateBuilder = previous.stateBuilder();
            ProtoMessage originalMessage = previous.message;
            MessageBuilder messageBuilder = (MessageBuilder) originalMessage.dynamicMethod(5);
            messageBuilder.mergeFrom(originalMessage);
            if (messageBuilder.isBuilt) {
                messageBuilder.copyOnWrite();
                messageBuilder.isBuilt = false;
            }
            ProtoMessage messageValue = (ProtoMessage) messageBuilder.instance;
            messageValue.payload = (ProfileSync) updatedProfileSync.buildPartial();
            messageValue.kind = 1;
            stateBuilder.setMessage((ProtoMessage) messageBuilder.buildPartial());
            ProtoMessage previousMessage = stateBuilder.previousMessage;
            // When the message changed and both key lists have the same length, each group stored
            // under an old key is also stored under the new key at the same position. For example,
            // old keys [a, b] and new keys [a', b'] copy a's group to a'. putAll adds entries and
            // removes none; if the lengths differ, groups are left alone.
            if (previousMessage != null && !previousMessage.equals(stateBuilder.message)) {
                ImmutableList2<ProtoKey> previousKeys = SessionState2.toKeys(stateBuilder.previousMessage);
                ImmutableList2<ProtoKey> newKeys = SessionState2.toKeys(stateBuilder.message);
                if (((ArrayImmutableList) previousKeys).size == ((ArrayImmutableList) newKeys).size) {
                    Map<ProtoKey, ItemGroup> remappedGroups = Iterables.newHashMapWithExpectedSize(
                            stateBuilder.groups.size());
                    for (int i = 0; i < ((ArrayImmutableList) previousKeys).size; i++) {
                        ProtoKey remappedKey = previousKeys.get(i);
                        ProtoKey remappedKey2 = newKeys.get(i);
                        ItemGroup oldGroup = stateBuilder.groups.get(remappedKey);
                        if (oldGroup != null) {
                            remappedGroups.put(remappedKey2, oldGroup);
                        }
                    }
                    stateBuilder.groups.putAll(remappedGroups);
                }
            }
            return stateBuilder.build();
        }
        return previous;
    }

    /**
     * Synchronized so that concurrent first calls register this listener with the store only once.
     */
    public final synchronized void ensureInitialized() {
        if (!initialized) {
            clientProvider.get().addListener(this);
            initialized = true;
        }
    }
}
