/*
 * Runs one dispatch on the executor. It copies the request's MetricEvent and adds client, storage,
 * screen, experiment, module and naming data from the dispatcher's AppEnvironment and state. It
 * then hands the built event to every transmitter. Two builders carry the work: the first holds
 * the copied event until client, storage and tag-prefixed screen data are added, then it is built
 * and reopened as a second builder for the remaining fields. Nothing happens when the dispatcher
 * is not ready, and the throttle records a send only after all transmitters succeed.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

final class MetricDispatchTask implements Runnable {
    private final MetricDispatcher dispatcher;
    private final LogRequest input;

    public MetricDispatchTask(MetricDispatcher dispatcher, LogRequest logRequest) {
        this.dispatcher = dispatcher;
        input = logRequest;
    }

    @Override
    public final void run()
    {
        MetricDispatcher dispatcher = this.dispatcher;
        LogRequest input = this.input;
        // Not ready means the phase is not 3 or the readiness checker refuses. The request is then
        // dropped: nothing is sent and nothing is recorded in the throttle.
        if (!dispatcher.isReady()) {
            return;
        }
        AppEnvironment appEnvironment = dispatcher.metadataProvider.get();

        MetricEvent event = input.metricEvent;
        // dynamicMethod(5) yields a builder for the event's type. Merging the event into it lets
        // the edits below go through this builder.
        MessageBuilder createBuilder = (MessageBuilder) event.dynamicMethod(5);
        ((MessageBuilder) createBuilder).mergeFrom(event);
        MessageBuilder createBuilder2 = ClientInfo.DEFAULT_INSTANCE.createBuilder();
        int m = appEnvironment.deviceType;
        // Every write below uses the same guard: if the builder was already built, copyOnWrite
        // runs and isBuilt is cleared before instance is changed.
        if (createBuilder2.isBuilt) {
            createBuilder2.copyOnWrite();
            createBuilder2.isBuilt = false;
        }
        ClientInfo clientInfo = (ClientInfo) createBuilder2.instance;
        // The stored device type is one less than AppEnvironment's: a watch (3) is written as 2
        // and an automotive device (5) as 4.
        m--;
        clientInfo.deviceType = m;
        // Each field written is paired with an OR into bitField0. The device type and version bits
        // are set unconditionally; the package, session and process bits are set only when the
        // value is non-null.
        int i2 = clientInfo.bitField0 | 4;
        clientInfo.bitField0 = i2;
        String str = appEnvironment.packageName;
        if (str != null) {
            i2 |= 1;
            clientInfo.bitField0 = i2;
            clientInfo.packageName = str;
        }
        int i4 = i2 | 8;
        clientInfo.bitField0 = i4;
        // The same fixed version constant is written on every event.
        clientInfo.version = 363270085L;
        String str2 = appEnvironment.sessionName;
        if (str2 != null) {
            clientInfo.bitField0 = i4 | 2;
            clientInfo.sessionName = str2;
        }
        String str3 = appEnvironment.processName;
        if (str3 != null) {
            clientInfo.bitField0 |= 16;
            clientInfo.processName = str3;
        }
        if (((MessageBuilder) createBuilder).isBuilt) {
            ((MessageBuilder) createBuilder).copyOnWrite();
            ((MessageBuilder) createBuilder).isBuilt = false;
        }
        MetricEvent metricEvent = (MetricEvent) ((MessageBuilder) createBuilder).instance;
        ClientInfo clientInfo2 = (ClientInfo) createBuilder2.build();
        MetricEvent defaultEvent = MetricEvent.DEFAULT_INSTANCE;
        clientInfo2.getClass();
        // The built ClientInfo replaces any client info the copied event carried.
        metricEvent.clientInfo = clientInfo2;
        metricEvent.bitField0 |= 16;


        // Storage data is added only when ContextUtils.isEnabled allows it for the app context.
        if (ContextUtils.isEnabled(appEnvironment.context)) {
            MessageBuilder createBuilder3 = StorageInfo.DEFAULT_INSTANCE.createBuilder();
            // Read fresh on each dispatch and divided by 1024 with truncation, so 5000 becomes 4.
            long freeSpace = appEnvironment.storageInfo.get().getFreeSpace() / 1024;
            if (createBuilder3.isBuilt) {
                createBuilder3.copyOnWrite();
                createBuilder3.isBuilt = false;
            }
            StorageInfo storageInfo = (StorageInfo) createBuilder3.instance;
            storageInfo.bitField0 |= 1;
            storageInfo.freeSpaceKb = freeSpace;
            // Comes from the memoize-wrapped TotalSpaceSupplier, which also divides by 1024.
            long longValue = appEnvironment.totalSpaceSupplier.get().longValue();
            if (createBuilder3.isBuilt) {
                createBuilder3.copyOnWrite();
                createBuilder3.isBuilt = false;
            }
            StorageInfo storageInfo2 = (StorageInfo) createBuilder3.instance;
            storageInfo2.bitField0 |= 2;
            storageInfo2.totalSpaceKb = longValue;
            if (createBuilder.isBuilt) {
                createBuilder.copyOnWrite();
                createBuilder.isBuilt = false;
            }
            MetricEvent metricEvent2 = (MetricEvent) createBuilder.instance;
            StorageInfo storageInfo3 = (StorageInfo) createBuilder3.build();
            storageInfo3.getClass();
            metricEvent2.storageInfo = storageInfo3;
            metricEvent2.bitField0 |= 2097152;
        }
        // The tag is read only when AppEnvironment has a supplier; a null or empty value skips the
        // screen-name rewrite.
        ValueSupplier<Tag> supplier = appEnvironment.packageInfoSupplier;
        String str4 = supplier == null ? null : supplier.get().value;
        if (!TextUtils.isEmpty(str4)) {
            // Starts from the event's own screen info, or from the default instance when it has
            // none. An event without screen info therefore still gets the tag as its name.
            ProtoMessage2 protoMessage2 = event.screenInfo;
            if (protoMessage2 == null) {
                protoMessage2 = ScreenInfo.DEFAULT_INSTANCE;
            }
            MessageBuilder createBuilder4 = (MessageBuilder) protoMessage2.dynamicMethod(5);
            ((MessageBuilder) createBuilder4).mergeFrom(protoMessage2);
            // An empty existing name is replaced by the tag alone, so tag home gives home.
            if (((ScreenInfo) ((MessageBuilder) createBuilder4).instance).name.isEmpty()) {
                if (createBuilder4.isBuilt) {
                    createBuilder4.copyOnWrite();
                    createBuilder4.isBuilt = false;
                }
                ScreenInfo screenInfo = (ScreenInfo) createBuilder4.instance;
                str4.getClass();
                screenInfo.bitField0 |= 1;
                screenInfo.name = str4;
            } else {
                // The tag is put in front of the name the event already carries
                String str5 = ((ScreenInfo) ((MessageBuilder) createBuilder4).instance).name;
                // Tag home and name list give home::list. The builder is presized to both lengths
                // plus two for the separator.
                StringBuilder sb = new StringBuilder(String.valueOf(str4).length() + 2 + String.valueOf(str5).length());
                sb.append(str4);
                sb.append("::");
                sb.append(str5);
                String sb2 = sb.toString();
                if (createBuilder4.isBuilt) {
                    createBuilder4.copyOnWrite();
                    createBuilder4.isBuilt = false;
                }
                ScreenInfo screenInfo2 = (ScreenInfo) createBuilder4.instance;
                sb2.getClass();
                screenInfo2.bitField0 |= 1;
                screenInfo2.name = sb2;
            }
            if (createBuilder.isBuilt) {
                createBuilder.copyOnWrite();
                createBuilder.isBuilt = false;
            }
            MetricEvent metricEvent3 = (MetricEvent) createBuilder.instance;
            ScreenInfo screenInfo3 = (ScreenInfo) createBuilder4.build();
            screenInfo3.getClass();
            metricEvent3.screenInfo = screenInfo3;
            metricEvent3.bitField0 |= 524288;
        }

        // Builds the event with its client, storage and screen data and reopens it as
        // createBuilder5. All remaining fields are written through that builder, and
        // messageBuilder below is the same builder.
        ProtoMessage2 protoMessage23 = (MetricEvent) ((MessageBuilder) createBuilder).build();
        MessageBuilder createBuilder5 = (MessageBuilder) protoMessage23.dynamicMethod(5);
        ((MessageBuilder) createBuilder5).mergeFrom(protoMessage23);
        MetricCounts metricCounts = input.metricCounts;
        // Experiment info is attached only when the request carries metric counts. Count keys that
        // have no registered metric are skipped.
        if (metricCounts != null) {
            MetricRegistry metricRegistry = dispatcher.registry;
            ArrayList<ConfigHolder> arrayList = new ArrayList<>();
            for (Map.Entry<Integer, Integer> entry : metricCounts.counts.entrySet()) {
                if (metricRegistry.metrics.get(entry.getKey()) != null) {
                    entry.getValue().intValue();
                    throw null;
                }
            }
            // Entries are ordered by DispatchOrder.BY_PRIORITY before the last-100 window below is
            // taken.
            Collections.sort(arrayList, DispatchOrder.BY_PRIORITY);
            MessageBuilder createBuilder6 = ExperimentInfo.DEFAULT_INSTANCE.createBuilder();
            // Only the last 100 entries are looked at
            for (int max = Math.max(arrayList.size() - 100, 0); max < arrayList.size(); max++) {
                ConfigHolder metricKey = arrayList.get(max);
                ConfigEntry metricKey2 = metricKey.value;
                Integer limit = metricKey.limit;

                throw null;
            }
            ExperimentInfo experimentInfo = (ExperimentInfo) createBuilder6.build();
            if (createBuilder5.isBuilt) {
                createBuilder5.copyOnWrite();
                createBuilder5.isBuilt = false;
            }
            MetricEvent metricEvent4 = (MetricEvent) createBuilder5.instance;
            experimentInfo.getClass();
            metricEvent4.experimentInfo = experimentInfo;
            metricEvent4.bitField0 |= 67108864;
        }
        String str6 = input.eventName;
        MessageBuilder messageBuilder = createBuilder5;
        // Module info comes from the readiness checker in the dispatcher state and overwrites
        // whatever the event had.
        ModuleInfo moduleInfo = dispatcher.state.readinessChecker.moduleInfo;
        if (createBuilder5.isBuilt) {
            createBuilder5.copyOnWrite();
            createBuilder5.isBuilt = false;
        }
        MetricEvent metricEvent5 = (MetricEvent) createBuilder5.instance;
        moduleInfo.getClass();
        metricEvent5.moduleInfo = moduleInfo;
        metricEvent5.bitField0 |= 33554432;

        int i5 = metricEvent5.bitField0;
        // Custom events carry the name in customEventName, others in eventName. A null name clears
        // the field's bit and restores the default value, so an older name is not kept.
        if (input.customEvent) {
            if (str6 == null) {
                int i6 = i5 & -32769;
                metricEvent5.bitField0 = i6;
                metricEvent5.customEventName = MetricEvent.DEFAULT_INSTANCE.customEventName;
            } else {
                metricEvent5.bitField0 = i5 | 32768;
                metricEvent5.customEventName = str6;
            }
        }
        else {
            String str7;
            if (str6 == null) {
                metricEvent5.bitField0 = i5 & -5;
                str7 = MetricEvent.DEFAULT_INSTANCE.eventName;
            } else {
                metricEvent5.bitField0 = i5 | 4;
                str7 = str6;
            }
            metricEvent5.eventName = str7;
        }
        Object clientInfoProtoInProg = dispatcher.clientInfoProvider.get();
        ProtoMessage2 clientInfoToMerge = input.extension;

        // If only one of the provider's message and the request's extension exists, that one is
        // used as it is. If both exist, the request's extension is merged onto a builder seeded
        // from the provider's message.
        if (clientInfoProtoInProg != null || clientInfoToMerge != null) {
            if (clientInfoProtoInProg == null || clientInfoToMerge == null) {
                if (clientInfoProtoInProg == null) {
                    clientInfoProtoInProg = clientInfoToMerge;
                    clientInfoProtoInProg.getClass();
                }
            } else {
                ProtoMessage2 clientInfoProto = (ProtoMessage2) clientInfoProtoInProg;
                MessageBuilder clientInfoBuilder = (MessageBuilder) clientInfoProto.dynamicMethod(5);
                ((MessageBuilder) clientInfoBuilder).mergeFrom(clientInfoProto);
                MessageBuilder extendableBuilder = (MessageBuilder) clientInfoBuilder;
                extendableBuilder.mergeFrom(clientInfoToMerge);
                clientInfoProtoInProg = (ProtoMessage2) extendableBuilder.build();
            }
            if (createBuilder5.isBuilt) {
                createBuilder5.copyOnWrite();
                createBuilder5.isBuilt = false;
            }
            MetricEvent metricEvent6 = (MetricEvent) createBuilder5.instance;
            clientInfoProtoInProg.getClass();
            metricEvent6.extension = (ProtoMessage2) clientInfoProtoInProg;
            metricEvent6.bitField0 |= 8192;
        }
        String str8 = input.screenName;
        // A screen name on the request replaces the whole screen info, including any tag-prefixed
        // name set above.
        if (str8 != null) {
            MessageBuilder createBuilder7 = ScreenInfo.DEFAULT_INSTANCE.createBuilder();
            if (createBuilder7.isBuilt) {
                createBuilder7.copyOnWrite();
                createBuilder7.isBuilt = false;
            }
            ScreenInfo screenInfo4 = (ScreenInfo) createBuilder7.instance;
            screenInfo4.bitField0 |= 1;
            screenInfo4.name = str8;
            if (createBuilder5.isBuilt) {
                createBuilder5.copyOnWrite();
                createBuilder5.isBuilt = false;
            }
            MetricEvent metricEvent7 = (MetricEvent) createBuilder5.instance;
            ScreenInfo screenInfo5 = (ScreenInfo) createBuilder7.build();
            screenInfo5.getClass();
            metricEvent7.screenInfo = screenInfo5;
            metricEvent7.bitField0 |= 524288;
        }
        MetricTransmitters transmitters = dispatcher.metricDispatcher;
        // Built once, so every transmitter receives the same message.
        MetricEvent dispatchEvent = (MetricEvent) messageBuilder.build();
        // Every transmitter is tried; the first failure is rethrown afterwards with the others suppressed
        RuntimeException firstFailure = null;
        // The transmitter list is fetched once per dispatch and iterated in full, even after
        // failures.
        for (Transmitter transmitter : transmitters.transmitters.get()) {
            try {
                transmitter.transmit(dispatchEvent);
            }
            catch (RuntimeException e)
            {
                MetricTransmitters.logger.atSevere().withCause(e)
                        .withLogSite("com/google/android/libraries/performance/primes/metrics/core/MetricDispatcher", "dispatch",
                        35, "MetricDispatcher.java").log("One transmitter failed to send message");
                // If the first and third of three transmitters fail, the second still runs, and
                // the first exception is thrown with the third attached as suppressed.
                if (firstFailure == null) {
                    firstFailure = e;
                    continue;
                }
                ExceptionUtils.addSuppressed(firstFailure, e);
            }
        }
        if (firstFailure != null) {
            throw firstFailure;
        }
        // Reached only when no transmitter threw, so failed dispatches are not counted by the
        // throttle.
        dispatcher.state.throttle.record();
    }
}
