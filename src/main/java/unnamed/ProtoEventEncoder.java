/*
 * Turns one TimedClientEvent into an EventBatch message and hands it to the TaskSender. The
 * messages are assembled bottom up: a time span goes into a NamedValue, that into an EventRecord,
 * then one NamedItem per event item and a MainConfig drawn from EncoderConfig; each child is built
 * before it is set on its parent, so later writes to a child's builder do not reach the parent.
 * The isSingle argument and event.category() choose which codes, names and version numbers are
 * used. Every field write follows the same pattern: clear the builder's built state with
 * copyOnWriteInternal, re-read its instance, set the field, then set its presence bit.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ProtoEventEncoder implements EventEncoder {
    /**
     * Supplies resolutions, device type, version codes, client names, endpoints and contact
     * settings; it is read on every encode call and never changed here.
     */
    private final EncoderConfig config;
    /**
     * Receives the finished EventBatch; send is called once at the end of each encode that does
     * not throw.
     */
    private final TaskSender sink;

    @Override
    public void encode(TimedClientEvent event, boolean isSingle) {
        final EncoderConfig config = this.config;

        // Every write to a builder's instance first detaches it from an already built message.
        final MessageBuilder timeSpanBuilder = TimeSpan.DEFAULT_INSTANCE.createBuilder();
        final long startMs = event.startMs;
        if (timeSpanBuilder.isBuilt) {
            timeSpanBuilder.copyOnWriteInternal();
            timeSpanBuilder.isBuilt = false;
        }
        TimeSpan timeSpan = (TimeSpan) timeSpanBuilder.instance;
        // TimeSpan's fields carry EventRecorder2's names; by presence bit: 1 startMs, 2 endMs, 4 durationMs, 16 repeatCount.
        // startMs and endMs are always set. elapsedRealtimeMs and threadId are written only when
        // non-null, so their presence bits stay clear otherwise.
        timeSpan.slot |= 2;
        // The event's startMs fills the field under presence bit 2 and its endMs the field under
        // bit 4.
        timeSpan.endMs = startMs;
        timeSpan.slot |= 4;
        timeSpan.durationMs = event.endMs;
        {
            // A null elapsedRealtimeMs leaves bit 1 clear and the field at its default.
            final Long value = event.elapsedRealtimeMs;
            if (value != null) {
                final long elapsedRealtimeMs = value;
                if (timeSpanBuilder.isBuilt) {
                    timeSpanBuilder.copyOnWriteInternal();
                    timeSpanBuilder.isBuilt = false;
                }
                // The instance is re-read after the built check so the write lands on the
                // builder's current message rather than a reference taken before a copy.
                timeSpan = (TimeSpan) timeSpanBuilder.instance;
                timeSpan.slot |= 1;
                timeSpan.startMs = elapsedRealtimeMs;
            }
        }
        {
            // threadId is written twice: here into the span under bit 16, and later into the
            // EventRecord under bit 2.
            final Integer value = event.threadId;
            if (value != null) {
                final int threadId = value;
                if (timeSpanBuilder.isBuilt) {
                    timeSpanBuilder.copyOnWriteInternal();
                    timeSpanBuilder.isBuilt = false;
                }
                timeSpan = (TimeSpan) timeSpanBuilder.instance;
                timeSpan.slot |= 0x10;
                timeSpan.repeatCount = threadId;
            }
        }

        final MessageBuilder namedValueBuilder = NamedValue.DEFAULT_INSTANCE.createBuilder();
        // category() becomes the NamedValue kind; a value of 0 also selects the primary resolution
        // and version settings further down, any other value the secondary ones.
        final int id = event.category();
        if (namedValueBuilder.isBuilt) {
            namedValueBuilder.copyOnWriteInternal();
            namedValueBuilder.isBuilt = false;
        }
        NamedValue namedValue = (NamedValue) namedValueBuilder.instance;
        // NamedValue's presence bits are its index; kind is the id, label the callsite, nestedItem the span.
        namedValue.index |= 1;
        namedValue.kind = id;
        // getClass() serves as a null check; the span is built here, so it is frozen before the
        // callsite is considered.
        final TimeSpan spanValue = (TimeSpan) timeSpanBuilder.build();
        spanValue.getClass();
        namedValue.nestedItem = spanValue;
        namedValue.index |= 4;
        // A label is added only when the feature flag is on, event.type is 3 and callsite is
        // non-null; otherwise bit 2 stays clear.
        if (FeatureFlags.INSTANCE.get().callsiteLoggingEnabled() && event.type == 3) {
            final String value = event.callsite;
            if (value != null) {
                if (namedValueBuilder.isBuilt) {
                    namedValueBuilder.copyOnWriteInternal();
                    namedValueBuilder.isBuilt = false;
                }
                namedValue = (NamedValue) namedValueBuilder.instance;
                namedValue.index |= 2;
                namedValue.label = value;
            }
        }

        final MessageBuilder eventRecordBuilder = EventRecord.DEFAULT_INSTANCE.createBuilder();
        if (eventRecordBuilder.isBuilt) {
            eventRecordBuilder.copyOnWriteInternal();
            eventRecordBuilder.isBuilt = false;
        }
        EventRecord eventRecord = (EventRecord) eventRecordBuilder.instance;
        // Building the NamedValue only now ensures the callsite label, if any, is part of the
        // core.
        final NamedValue core = (NamedValue) namedValueBuilder.build();
        core.getClass();
        eventRecord.core = core;
        eventRecord.fieldBits |= 1;
        {
            final int type = event.type;
            // Point info is added only for types 2 and 3 and only from the first item; a type-2
            // event whose first item has segmentLength 12 gets y = 12 and record bit 4.
            if (type == 2 || type == 3) {
                final List<ExtraValue> extraValueArray = event.items;
                if (!extraValueArray.isEmpty()) {
                    final ExtraValue extraValue = extraValueArray.get(0);
                    final Integer value = extraValue.segmentLength;
                    if (value != null) {
                        final MessageBuilder pointBuilder = PointInfo.DEFAULT_INSTANCE.createBuilder();
                        final int length = value;
                        if (pointBuilder.isBuilt) {
                            pointBuilder.copyOnWriteInternal();
                            pointBuilder.isBuilt = false;
                        }
                        final PointInfo pointInfo = (PointInfo) pointBuilder.instance;
                        // PointInfo's presence bits are x; y is the segment map length.
                        pointInfo.x |= 2;
                        pointInfo.y = length;
                        if (eventRecordBuilder.isBuilt) {
                            eventRecordBuilder.copyOnWriteInternal();
                            eventRecordBuilder.isBuilt = false;
                        }
                        eventRecord = (EventRecord) eventRecordBuilder.instance;
                        final PointInfo builtPointInfo = (PointInfo) pointBuilder.build();
                        builtPointInfo.getClass();
                        eventRecord.pointInfo = builtPointInfo;
                        eventRecord.fieldBits |= 4;
                    }
                }
            }
        }

        final MessageBuilder flagsMessageBuilder = FlagsMessage.DEFAULT_INSTANCE.createBuilder();
        // Whether the event is flagged depends only on flaggedTimeMs being present; 1500 ms
        // becomes 1,500,000 µs in intervalMs.
        final boolean flaggedUploadTimestamp = event.flaggedTimeMs != null;
        FlagsMessage flagsMessage;
        if (flaggedUploadTimestamp) {
            final long currentFlaggedTimestampMicros = TimeUnit.MILLISECONDS.toMicros(event.flaggedTimeMs);
            if (flagsMessageBuilder.isBuilt) {
                flagsMessageBuilder.copyOnWriteInternal();
                flagsMessageBuilder.isBuilt = false;
            }
            flagsMessage = (FlagsMessage) flagsMessageBuilder.instance;
            // FlagsMessage by presence bit (mode): 1 enabled = flagged upload, 2 timeoutMs = upload
            // delay (µs), 4 intervalMs = flagged time (µs), 8 verbose = legacy single.
            flagsMessage.mode |= 4;
            flagsMessage.intervalMs = currentFlaggedTimestampMicros;

            // The delay is now in microseconds minus the stored flagged time; with now 2000 ms and
            // flagged 1500 ms it is 500,000 µs, and a flagged time ahead of the clock gives a
            // negative delay.
            final long uploadDelay = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis())
                    - ((FlagsMessage) flagsMessageBuilder.instance).intervalMs;
            if (flagsMessageBuilder.isBuilt) {
                flagsMessageBuilder.copyOnWriteInternal();
                flagsMessageBuilder.isBuilt = false;
            }
            flagsMessage = (FlagsMessage) flagsMessageBuilder.instance;
            flagsMessage.mode |= 2;
            flagsMessage.timeoutMs = uploadDelay;
        }
        // enabled and verbose are always written with their bits set, so an unflagged event still
        // carries an explicit false.
        if (flagsMessageBuilder.isBuilt) {
            flagsMessageBuilder.copyOnWriteInternal();
            flagsMessageBuilder.isBuilt = false;
        }
        flagsMessage = (FlagsMessage) flagsMessageBuilder.instance;
        flagsMessage.mode |= 1;
        flagsMessage.enabled = flaggedUploadTimestamp;
        flagsMessage.mode |= 8;
        flagsMessage.verbose = event.legacySingle;
        if (eventRecordBuilder.isBuilt) {
            eventRecordBuilder.copyOnWriteInternal();
            eventRecordBuilder.isBuilt = false;
        }
        eventRecord = (EventRecord) eventRecordBuilder.instance;
        final FlagsMessage flags = (FlagsMessage) flagsMessageBuilder.build();
        flags.getClass();
        eventRecord.flags = flags;
        eventRecord.fieldBits |= 0x10;
        {
            // With no threadId, record bit 2 stays clear, as does span bit 16.
            final Integer value = event.threadId;
            if (value != null) {
                final int threadId = value;
                if (eventRecordBuilder.isBuilt) {
                    eventRecordBuilder.copyOnWriteInternal();
                    eventRecordBuilder.isBuilt = false;
                }
                eventRecord = (EventRecord) eventRecordBuilder.instance;
                eventRecord.fieldBits |= 2;
                eventRecord.threadId = threadId;
            }
        }

        final MessageBuilder eventBatchBuilder = EventBatch.DEFAULT_INSTANCE.createBuilder();
        EventBatch eventBatch;
        {
            int type;
            // Maps event.type to a batch type: 2→2, 3→3, 4→9, 5→8, 6→10, 7→11, anything else
            // including 1→1; for example type 4 lands in case 3, gives 9, and stores eventType 8.
            switch (event.type - 1) {
                case 1: {
                    type = 2;
                    break;
                }
                case 2: {
                    type = 3;
                    break;
                }
                case 3: {
                    type = 9;
                    break;
                }
                case 4: {
                    type = 8;
                    break;
                }
                case 5: {
                    type = 10;
                    break;
                }
                case 6: {
                    type = 11;
                    break;
                }
                default: {
                    type = 1;
                }
            }
            if (eventBatchBuilder.isBuilt) {
                eventBatchBuilder.copyOnWriteInternal();
                eventBatchBuilder.isBuilt = false;
            }
            eventBatch = (EventBatch) eventBatchBuilder.instance;
            // The batch type is stored minus one, so the default 1 is stored as 0.
            eventBatch.eventType = type - 1;
            eventBatch.fieldBits |= 1;
        }
        // The record is built here, after flags and threadId, and nothing later writes to its
        // builder.
        final EventRecord parent = (EventRecord) eventRecordBuilder.build();
        parent.getClass();
        eventBatch.parent = parent;
        eventBatch.fieldBits |= 4;

        final List<ExtraValue> extraValues = event.items;
        // Items are encoded in list order and appended one by one; an empty list gives a batch
        // with no items.
        for (int size = extraValues.size(), i = 0; i < size; i++) {
            final ExtraValue value = extraValues.get(i);

            final MessageBuilder namedItemBuilder = NamedItem.DEFAULT_INSTANCE.createBuilder();
            NamedItem namedItem;

            final MessageBuilder itemKindBuilder = ItemCode.DEFAULT_INSTANCE.createBuilder();
            final ItemCode itemKind;
            // The raw code is used only when not single and the resolution for the event's
            // category is not 2; for example multi mode, category 0 and primaryResolution 1 take
            // rawCode, while isSingle always takes resolvedCode.
            if (!isSingle && (event.category() == 0 ? config.primaryResolution != 2 : config.secondaryResolution != 2)) {
                final int code = value.rawCode;
                if (itemKindBuilder.isBuilt) {
                    itemKindBuilder.copyOnWriteInternal();
                    itemKindBuilder.isBuilt = false;
                }
                itemKind = (ItemCode) itemKindBuilder.instance;
                itemKind.fieldBits |= 1;
                itemKind.code = code;
            } else {
                final int code = value.resolvedCode;
                if (itemKindBuilder.isBuilt) {
                    itemKindBuilder.copyOnWriteInternal();
                    itemKindBuilder.isBuilt = false;
                }
                itemKind = (ItemCode) itemKindBuilder.instance;
                itemKind.fieldBits |= 1;
                itemKind.code = code;
            }

            final MessageBuilder itemRecordBuilder = ItemRecord.DEFAULT_INSTANCE.createBuilder();
            if (itemRecordBuilder.isBuilt) {
                itemRecordBuilder.copyOnWriteInternal();
                itemRecordBuilder.isBuilt = false;
            }
            // Each item gets its own fresh builders, so nothing carries over from the previous
            // item.
            ItemRecord itemRecord = (ItemRecord) itemRecordBuilder.instance;
            final ItemCode kind = (ItemCode) itemKindBuilder.build();
            kind.getClass();
            itemRecord.kind = kind;
            itemRecord.fieldBits |= 1;

            if (isSingle) {
                {
                    // Single mode uses the item's name; a null name clears bit 1 and restores the
                    // default name instead of leaving the field unset.
                    final String value2 = value.name;
                    if (namedItemBuilder.isBuilt) {
                        namedItemBuilder.copyOnWriteInternal();
                        namedItemBuilder.isBuilt = false;
                    }
                    namedItem = (NamedItem) namedItemBuilder.instance;
                    if (value2 != null) {
                        namedItem.fieldBits |= 1;
                        namedItem.name = value2;
                    } else {
                        namedItem.fieldBits &= ~1;
                        namedItem.name = NamedItem.DEFAULT_INSTANCE.name;
                    }
                }
                // The NamedItem builder is fresh, so detail is still null here and the default
                // ItemDetail is the base.
                Message detail = ((NamedItem) namedItemBuilder.instance).detail;
                if (detail == null) {
                    detail = ItemDetail.DEFAULT_INSTANCE;
                }
                // Obtains a fresh builder for the detail message and copies the current detail into it.
                final MessageBuilder detailBuilder = (MessageBuilder) detail.dynamicMethod(5);
                detailBuilder.mergeFrom(detail);
                ItemDetail itemDetail;
                {
                    // In single mode, filter and detailCode are each copied only when non-null,
                    // under bits 8 and 16.
                    final String value2 = value.filter;
                    if (value2 != null) {
                        if (detailBuilder.isBuilt) {
                            detailBuilder.copyOnWriteInternal();
                            detailBuilder.isBuilt = false;
                        }
                        itemDetail = (ItemDetail) detailBuilder.instance;
                        itemDetail.fieldBits |= 8;
                        itemDetail.filter = value2;
                    }
                }
                {
                    final Long value2 = value.detailCode;
                    if (value2 != null) {
                        final long code = value2;
                        if (detailBuilder.isBuilt) {
                            detailBuilder.copyOnWriteInternal();
                            detailBuilder.isBuilt = false;
                        }
                        itemDetail = (ItemDetail) detailBuilder.instance;
                        itemDetail.fieldBits |= 0x10;
                        itemDetail.code = code;
                    }
                }
                // Single mode takes singleVisibility; toProtoCode passes 2 to 9 through and turns
                // anything else into 1, and the result is stored minus one, so 5 is stored as 4
                // and 0 as 0.
                final int visibility = toProtoCode(value.singleVisibility);
                if (detailBuilder.isBuilt) {
                    detailBuilder.copyOnWriteInternal();
                    detailBuilder.isBuilt = false;
                }
                itemDetail = (ItemDetail) detailBuilder.instance;
                itemDetail.visibility = visibility - 1;
                itemDetail.fieldBits |= 1;
                if (namedItemBuilder.isBuilt) {
                    namedItemBuilder.copyOnWriteInternal();
                    namedItemBuilder.isBuilt = false;
                }
                namedItem = (NamedItem) namedItemBuilder.instance;
                final ItemDetail builtDetail = (ItemDetail) detailBuilder.build();
                builtDetail.getClass();
                namedItem.detail = builtDetail;
                namedItem.fieldBits |= 2;
            } else {
                // Multi mode always sets instanceName under bit 1, even if it is null, and copies
                // no filter or detailCode.
                final String instanceName = value.instanceName;
                if (namedItemBuilder.isBuilt) {
                    namedItemBuilder.copyOnWriteInternal();
                    namedItemBuilder.isBuilt = false;
                }
                namedItem = (NamedItem) namedItemBuilder.instance;
                namedItem.fieldBits |= 1;
                namedItem.name = instanceName;
                Message detail = namedItem.detail;
                if (detail == null) {
                    detail = ItemDetail.DEFAULT_INSTANCE;
                }
                final MessageBuilder detailBuilder = (MessageBuilder) detail.dynamicMethod(5);
                detailBuilder.mergeFrom(detail);
                // Multi mode takes visibility rather than singleVisibility, converted and stored
                // minus one as in the single branch.
                final int visibility = toProtoCode(value.visibility);
                if (detailBuilder.isBuilt) {
                    detailBuilder.copyOnWriteInternal();
                    detailBuilder.isBuilt = false;
                }
                final ItemDetail itemDetail = (ItemDetail) detailBuilder.instance;
                itemDetail.visibility = visibility - 1;
                itemDetail.fieldBits |= 1;
                if (namedItemBuilder.isBuilt) {
                    namedItemBuilder.copyOnWriteInternal();
                    namedItemBuilder.isBuilt = false;
                }
                namedItem = (NamedItem) namedItemBuilder.instance;
                final ItemDetail builtDetail = (ItemDetail) detailBuilder.build();
                builtDetail.getClass();
                namedItem.detail = builtDetail;
                namedItem.fieldBits |= 2;
            }

            {
                // The detail set just above is merged into a new builder, so its visibility,
                // filter and code are kept while telemetry fields are added.
                Message detail = ((NamedItem) namedItemBuilder.instance).detail;
                if (detail == null) {
                    detail = ItemDetail.DEFAULT_INSTANCE;
                }
                final MessageBuilder detailBuilder = (MessageBuilder) detail.dynamicMethod(5);
                detailBuilder.mergeFrom(detail);
                ItemDetail itemDetail;
                final int type = event.type;
                // Types 4, 6 and 7 always count as telemetry; type 3 counts only when the item
                // reports hasDetails().
                final boolean isTelemetry = type == 4
                        || type == 7
                        || type == 6
                        || (type == 3 && value.hasDetails());
                if (isTelemetry) {
                    {
                        final String value2 = value.message;
                        if (value2 != null) {
                            if (detailBuilder.isBuilt) {
                                detailBuilder.copyOnWriteInternal();
                                detailBuilder.isBuilt = false;
                            }
                            itemDetail = (ItemDetail) detailBuilder.instance;
                            itemDetail.fieldBits |= 2;
                            itemDetail.message = value2;
                        }
                    }
                    {
                        final String value2 = value.errorClass;
                        if (value2 != null) {
                            if (detailBuilder.isBuilt) {
                                detailBuilder.copyOnWriteInternal();
                                detailBuilder.isBuilt = false;
                            }
                            itemDetail = (ItemDetail) detailBuilder.instance;
                            itemDetail.fieldBits |= 4;
                            itemDetail.errorClass = value2;
                        }
                    }
                    {
                        // filter may already be present from the single branch; writing it again
                        // stores the same value.
                        final String value2 = value.filter;
                        if (value2 != null) {
                            if (detailBuilder.isBuilt) {
                                detailBuilder.copyOnWriteInternal();
                                detailBuilder.isBuilt = false;
                            }
                            itemDetail = (ItemDetail) detailBuilder.instance;
                            itemDetail.fieldBits |= 8;
                            itemDetail.filter = value2;
                        }
                    }
                    final MessageBuilder itemRefBuilder = ItemRef.DEFAULT_INSTANCE.createBuilder();
                    final String referenceId = value.referenceId;
                    if (itemRefBuilder.isBuilt) {
                        itemRefBuilder.copyOnWriteInternal();
                        itemRefBuilder.isBuilt = false;
                    }
                    final ItemRef itemRef = (ItemRef) itemRefBuilder.instance;
                    // A telemetry item with a null referenceId makes getClass() throw
                    // NullPointerException, aborting the whole encode before anything is sent.
                    referenceId.getClass();
                    itemRef.fieldBits |= 1;
                    itemRef.id = referenceId;
                    if (itemRecordBuilder.isBuilt) {
                        itemRecordBuilder.copyOnWriteInternal();
                        itemRecordBuilder.isBuilt = false;
                    }
                    itemRecord = (ItemRecord) itemRecordBuilder.instance;
                    final ItemRef reference = (ItemRef) itemRefBuilder.build();
                    reference.getClass();
                    itemRecord.reference = reference;
                    itemRecord.fieldBits |= 2;
                }
                // installed is written, with bit 8, only while the feature flag is on.
                if (FeatureFlags.INSTANCE.get().installedFlagEnabled()) {
                    final boolean installed = value.installed;
                    if (itemRecordBuilder.isBuilt) {
                        itemRecordBuilder.copyOnWriteInternal();
                        itemRecordBuilder.isBuilt = false;
                    }
                    itemRecord = (ItemRecord) itemRecordBuilder.instance;
                    itemRecord.fieldBits |= 8;
                    itemRecord.installed = installed;
                }
                // ime is always written, with bit 16, for every item.
                final boolean ime = value.ime;
                if (itemRecordBuilder.isBuilt) {
                    itemRecordBuilder.copyOnWriteInternal();
                    itemRecordBuilder.isBuilt = false;
                }
                itemRecord = (ItemRecord) itemRecordBuilder.instance;
                itemRecord.fieldBits |= 0x10;
                itemRecord.ime = ime;
                if (namedItemBuilder.isBuilt) {
                    namedItemBuilder.copyOnWriteInternal();
                    namedItemBuilder.isBuilt = false;
                }
                namedItem = (NamedItem) namedItemBuilder.instance;
                // The rebuilt detail replaces the one set earlier; since it was merged from that
                // detail, nothing set before is lost.
                final ItemDetail builtDetail = (ItemDetail) detailBuilder.build();
                builtDetail.getClass();
                namedItem.detail = builtDetail;
                namedItem.fieldBits |= 2;

                // EnumSet iterates in its enum's declaration order, so flags follow that order,
                // not insertion order.
                final ItemFlag[] itemFlags = new ItemFlag[value.recipientFlags.size()];
                int index = 0;
                for (Recipient recipientFlag : value.recipientFlags) {
                    itemFlags[index++] = ItemFlag.forNumber(recipientFlag.code);
                }
                if (itemRecordBuilder.isBuilt) {
                    itemRecordBuilder.copyOnWriteInternal();
                    itemRecordBuilder.isBuilt = false;
                }
                itemRecord = (ItemRecord) itemRecordBuilder.instance;
                final RepeatedIntField flagList = itemRecord.flags;
                // A shared unmodifiable list is copied before appending; flags are added to what
                // is there, not replacing it.
                if (!flagList.isModifiable()) {
                    itemRecord.flags = Message.mutableIntCopy(flagList);
                }
                for (ItemFlag itemFlag : Arrays.asList(itemFlags)) {
                    itemRecord.flags.addInt(itemFlag.number);
                }

                final boolean usage = value.usage;
                if (itemRecordBuilder.isBuilt) {
                    itemRecordBuilder.copyOnWriteInternal();
                    itemRecordBuilder.isBuilt = false;
                }
                itemRecord = (ItemRecord) itemRecordBuilder.instance;
                // usage is set here, after the flags, with bit 4.
                itemRecord.fieldBits |= 4;
                itemRecord.usage = usage;
            }
            if (namedItemBuilder.isBuilt) {
                namedItemBuilder.copyOnWriteInternal();
                namedItemBuilder.isBuilt = false;
            }
            namedItem = (NamedItem) namedItemBuilder.instance;
            // The record is built only after every write above, so flags, usage, ime and reference
            // are all part of it.
            final ItemRecord record = (ItemRecord) itemRecordBuilder.build();
            record.getClass();
            namedItem.record = record;
            namedItem.fieldBits |= 4;
            if (eventBatchBuilder.isBuilt) {
                eventBatchBuilder.copyOnWriteInternal();
                eventBatchBuilder.isBuilt = false;
            }
            eventBatch = (EventBatch) eventBatchBuilder.instance;
            final NamedItem item = (NamedItem) namedItemBuilder.build();
            item.getClass();
            // The batch's item list is copied when unmodifiable, then the item is appended.
            final ProtoList<NamedItem> items = eventBatch.items;
            if (!items.isModifiable()) {
                eventBatch.items = Message.mutableListCopy(items);
            }
            eventBatch.items.add(item);
        }

        final MessageBuilder deviceInfoBuilder = DeviceInfo.DEFAULT_INSTANCE.createBuilder();
        final int deviceType = config.deviceType;
        if (deviceInfoBuilder.isBuilt) {
            deviceInfoBuilder.copyOnWriteInternal();
            deviceInfoBuilder.isBuilt = false;
        }
        final DeviceInfo deviceInfo = (DeviceInfo) deviceInfoBuilder.instance;
        // A zero deviceType throws NullPointerException and nothing is sent; otherwise it is
        // stored minus one, so 3 becomes 2.
        if (deviceType == 0) {
            throw new NullPointerException();
        }
        deviceInfo.type = deviceType - 1;
        deviceInfo.fieldBits |= 2;
        // platform and variant are fixed at 2, whatever the event or config.
        deviceInfo.platform = 2;
        deviceInfo.fieldBits |= 1;
        deviceInfo.variant = 2;
        deviceInfo.fieldBits |= 4;
        final DeviceInfo device = (DeviceInfo) deviceInfoBuilder.build();

        final MessageBuilder configInfoBuilder = MainConfig.DEFAULT_INSTANCE.createBuilder();
        final String clientId = config.clientInfo.deviceName;
        if (configInfoBuilder.isBuilt) {
            configInfoBuilder.copyOnWriteInternal();
            configInfoBuilder.isBuilt = false;
        }
        MainConfig mainConfig = (MainConfig) configInfoBuilder.instance;
        // A null deviceName throws NullPointerException here.
        clientId.getClass();
        mainConfig.bitmask |= 8;
        mainConfig.hostName = clientId;
        {
            final int versionCode;
            if (FeatureFlags.INSTANCE.get().compatVersionEnabled()) {
                // Compatible only when the list is non-empty and every item is compatible.
                boolean compat = false;
                for (ExtraValue value : event.items) {
                    compat = value.compat;
                    if (!compat) {
                        break;
                    }
                }
                if (compat) {
                    // With the flag on and every item compatible, only isSingle picks the version;
                    // otherwise category 0 picks the primary pair and any other category the
                    // secondary pair, for example category 1 in multi mode taking
                    // secondaryMultiVersion.
                    versionCode = isSingle ? config.compatSingleVersion : config.compatMultiVersion;
                } else {
                    versionCode = event.category() == 0
                            ? (isSingle ? config.primarySingleVersion : config.primaryMultiVersion)
                            : (isSingle ? config.secondarySingleVersion : config.secondaryMultiVersion);
                }
            } else {
                versionCode = event.category() == 0
                        ? (isSingle ? config.primarySingleVersion : config.primaryMultiVersion)
                        : (isSingle ? config.secondarySingleVersion : config.secondaryMultiVersion);
            }
            if (configInfoBuilder.isBuilt) {
                configInfoBuilder.copyOnWriteInternal();
                configInfoBuilder.isBuilt = false;
            }
            mainConfig = (MainConfig) configInfoBuilder.instance;
            // A zero version code throws NullPointerException; otherwise it is stored minus one.
            if (versionCode == 0) {
                throw new NullPointerException();
            }
            mainConfig.revision = versionCode - 1;
            mainConfig.bitmask |= 1;
        }
        mainConfig.bitmask |= 4;
        // userAgent comes from the client app name; no presence check is made on it.
        mainConfig.userAgent = config.clientInfo.appName;
        MainConfig.markStamped(mainConfig);
        if (configInfoBuilder.isBuilt) {
            configInfoBuilder.copyOnWriteInternal();
            configInfoBuilder.isBuilt = false;
        }
        mainConfig = (MainConfig) configInfoBuilder.instance;
        device.getClass();
        mainConfig.deviceInfo = device;
        mainConfig.bitmask |= 2;
        // batchSize is always 4, marked with bit 0x40.
        mainConfig.batchSize = 4;
        mainConfig.bitmask |= 0x40;
        // Endpoint entries are appended through the builder in the order the source returns them.
        configInfoBuilder.addAllEntries(Arrays.asList(config.endpointSource.entries()));
        // When a contact type is present, its number fills both threadCount and maxRetries, with
        // bits 0x80 and 0x20; when absent both stay unset.
        if (config.contactSettings.contactType.isPresent()) {
            final ContactType contactType = config.contactSettings.contactType.get();
            if (configInfoBuilder.isBuilt) {
                configInfoBuilder.copyOnWriteInternal();
                configInfoBuilder.isBuilt = false;
            }
            mainConfig = (MainConfig) configInfoBuilder.instance;
            mainConfig.threadCount = contactType.number;
            mainConfig.bitmask = (mainConfig.bitmask | 0x80) | 0x20;
            mainConfig.maxRetries = contactType.number;
        }
        if (eventBatchBuilder.isBuilt) {
            eventBatchBuilder.copyOnWriteInternal();
            eventBatchBuilder.isBuilt = false;
        }
        eventBatch = (EventBatch) eventBatchBuilder.instance;
        // The configuration is attached last, under batch bit 8, after the items.
        final MainConfig configuration = (MainConfig) configInfoBuilder.build();
        configuration.getClass();
        eventBatch.configuration = configuration;
        eventBatch.fieldBits |= 8;

        // The batch is built once, after all parts are attached, and the sink gets that single
        // message.
        final EventBatch eventValue = (EventBatch) eventBatchBuilder.build();
        sink.send(eventValue);
    }

    /**
     * Stores the two collaborators used by every encode call.
     */
    public ProtoEventEncoder(TaskSender sink, EncoderConfig config) {
        this.config = config;
        this.sink = sink;
    }

    /**
     * Passes 2 to 9 through unchanged and maps any other value, including 0, 1 and 10, to 1;
     * callers then subtract one before storing.
     */
    private static int toProtoCode(int unifiedCode) {
        switch (unifiedCode - 1) {
            case 1: {
                return 2;
            }
            case 2: {
                return 3;
            }
            case 3: {
                return 4;
            }
            case 4: {
                return 5;
            }
            case 5: {
                return 6;
            }
            case 6: {
                return 7;
            }
            case 7: {
                return 8;
            }
            case 8: {
                return 9;
            }
            default: {
                return 1;
            }
        }
    }
}
