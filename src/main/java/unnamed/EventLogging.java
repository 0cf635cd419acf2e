/*
 * Static helpers for two jobs. The first writes and reads lists, enums and optional enums to and
 * from an Android Parcel; each write method has a read counterpart that must consume the same
 * layout in the same order. The second builds small telemetry messages through MessageBuilder and
 * hands them to an EventSink, either directly through emit or wrapped in a ConfigMessage obtained
 * from EventRecorder2.buildEvent and written. Every logging method stores its caller's code minus
 * one, and sets a presence bit in bitField0 for each field it fills.
 */
package unnamed;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class EventLogging {
    private EventLogging() {}

    /**
     * Codes 1 through 8 have their own names. Any other value, including 9, 0 and negative
     * numbers, falls to the default and yields "GROUP".
     */
    public static String getRecipientTypeName(final int recipientType) {
        switch (recipientType) {
            case 1:
                return "UNSPECIFIED";
            case 2:
                return "EMAIL";
            case 3:
                return "PHONE";
            case 4:
                return "USER";
            case 5:
                return "CONTACT";
            case 6:
                return "PHONE_BASED_NOTIFICATION_TARGET";
            case 7:
                return "PROFILE_BASED_NOTIFICATION_TARGET";
            case 8:
                return "EMAIL_BASED_NOTIFICATION_TARGET";
            default:
                return "GROUP";
        }
    }

    /**
     * Lists the nine codes 1..9 that getRecipientTypeName handles; 9 is the value that reaches its
     * "GROUP" default.
     */
    public static int[] getRecipientTypeValues() {
        return new int[] {
                1,
                2,
                3,
                4,
                5,
                6,
                7,
                8,
                9
        };
    }

    /**
     * On Q and later the list is written directly; on older levels it is copied into an array
     * shaped by the array argument. readParcelables branches on the same SDK check, so data
     * written here should be read back with it.
     */
    public static <T extends Parcelable> void writeParcelables(Parcel dest, List<T> list, T[] array) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dest.writeParcelableList(list, 0);
        } else {
            dest.writeParcelableArray(list.toArray(array), 0);
        }
    }

    /**
     * Only ordinals are written. For an enum declared A, B, C, the collection [C, A] becomes [2,
     * 0], so reordering the enum's constants changes what previously written data means when
     * readEnumValues reads it back.
     */
    public static <T extends Enum<T>> void writeEnumOrdinals(Parcel dest, Collection<T> collection) {
        int[] values = new int[collection.size()];
        int index = 0;
        for (Enum value: collection) {
            values[index++] = value.ordinal();
        }
        dest.writeIntArray(values);
    }

    /**
     * Writes proto numbers instead of ordinals; readProtoEnumValues maps them back through an
     * EnumValueLookup.
     */
    public static <T extends ProtoEnum> void writeProtoEnumValues(Parcel dest, Collection<T> collection) {
        int[] values = new int[collection.size()];
        int index = 0;
        for (ProtoEnum value: collection) {
            values[index++] = value.getNumber();
        }
        dest.writeIntArray(values);
    }

    /**
     * A presence byte of 1 or 0 comes first, and the int number follows only when the value is
     * present. readOptionalProtoEnum reads in exactly this order.
     */
    public static <T extends ProtoEnum> void writeOptionalProtoEnum(Parcel dest, AccountModelTarget<T> value) {
        dest.writeByte((byte) (value.isPresent() ? 1 : 0));
        if (value.isPresent()) {
            dest.writeInt(value.get().getNumber());
        }
    }

    /**
     * Despite its name, dest is the parcel being read. The Q path loads classes with this class's
     * loader, while the older path uses componentClass's loader.
     */
    public static <T extends Parcelable> ImmutableList2<T> readParcelables(Parcel dest, Class<T[]> componentClass) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            List<T> list = Iterables.newArrayList();
            dest.readParcelableList(list, EventLogging.class.getClassLoader());
            return ImmutableList2.copyOf(list);
        } else {
            Parcelable[] array = dest.readParcelableArray(componentClass.getClassLoader());
            // Arrays.copyOf converts the Parcelable[] into a T[] of componentClass, and throws
            // ArrayStoreException if an element is not of that component type.
            return ImmutableList2.copyOf(Arrays.copyOf(array, array.length, componentClass));
        }
    }

    public static <T extends Enum<T>> ImmutableList2<T> readEnumValues(Parcel dest, Class<T> enumClass) {
        // Each stored ordinal indexes getEnumConstants directly, so an ordinal outside the enum's
        // range throws ArrayIndexOutOfBoundsException.
        int[] ordinals = dest.createIntArray();
        ImmutableListBuilder builder = ImmutableList2.builder();
        for (int i = 0; i < ordinals.length; i++) {
            builder.add(enumClass.getEnumConstants()[ordinals[i]]);
        }
        return builder.build();
    }

    public static <T extends ProtoEnum> ImmutableList2<T> readProtoEnumValues(Parcel dest, EnumValueLookup<T> lookup) {
        int[] values = dest.createIntArray();
        ImmutableListBuilder builder = ImmutableList2.builder();
        for (int i = 0; i < values.length; i++) {
            // Each number is resolved through lookup; what an unknown number yields depends on
            // that lookup.
            builder.add(lookup.forNumber(values[i]));
        }
        return builder.build();
    }

    public static <T extends ProtoEnum> AccountModelTarget<T> readOptionalProtoEnum(Parcel dest, EnumValueLookup<T> lookup) {
        // Any byte other than 1 yields the shared AbsentOptional singleton, which is cast through
        // the raw type to fit every T.
        return (dest.readByte() == 1)
                ? AccountModelTarget.of(lookup.forNumber(dest.readInt()))
                : (AccountModelTarget<T>) (AccountModelTarget) AbsentOptional.INSTANCE;
    }

    // Maps levels 1..3 to 4..2; every other non-zero level maps to 1.
    public static int toPriority(int level) {
        // Example: level 2 gives index 1, which returns 3. A negative level such as -5 gives index
        // -6 and falls to the default of 1.
        int index = level - 1;
        // throw null raises a NullPointerException, so 0 is the one level that fails instead of
        // mapping.
        if (level == 0) {
            throw null;
        }
        switch (index) {
            case 0:
                return 4;
            case 1:
                return 3;
            case 2:
                return 2;
            default:
                return 1;
        }
    }

    public static EventBuilder newEventBuilder(EventSink logger, LogContext account) {
        return new EventBuilder(logger, account);
    }

    /**
     * Builds a TimingInfo that holds only code - 1 under presence bit 2 (code 95 stores 94) and
     * emits it through EventSink.emit, not through a ConfigMessage.
     */
    public static void logSimpleEvent(EventSink logger, int code, LogContext account) {
        MessageBuilder builder = TimingInfo.DEFAULT_INSTANCE.newBuilder();
        // Whenever isBuilt is set, copyOnWrite runs and the flag clears before instance is
        // touched. The same guard comes before every write to a builder's instance in this file.
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        TimingInfo timingInfo = (TimingInfo) builder.instance;
        timingInfo.endTime = code - 1;
        timingInfo.bitField0 |= 2;
        logger.emit((TimingInfo) builder.buildPartial(), account);
    }

    /**
     * Same as logSimpleEvent, except that count is also stored in interval under presence bit 4.
     */
    public static void logCountedEvent(EventSink logger, int code, int count, LogContext account) {
        MessageBuilder builder = TimingInfo.DEFAULT_INSTANCE.newBuilder();
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        TimingInfo timingInfo = (TimingInfo) builder.instance;
        timingInfo.endTime = code - 1;
        timingInfo.bitField0 |= 2;
        timingInfo.bitField0 |= 4;
        timingInfo.interval = count;
        logger.emit((TimingInfo) builder.buildPartial(), account);
    }

    /**
     * Builds a CounterInfo from code - 1 and the duration in microseconds, then sends it as the
     * soundConfig field of a kind-3 ConfigMessage.
     */
    public static void logDurationEvent(EventSink logger, int code, Duration duration, LogContext account) {
        MessageBuilder builder = CounterInfo.DEFAULT_INSTANCE.newBuilder();
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        CounterInfo counterInfo = (CounterInfo) builder.instance;
        counterInfo.limit = code - 1;
        counterInfo.bitField0 |= 1;
        long total = duration.convert(TimeUnit.MICROSECONDS);
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        CounterInfo updatedCounterInfo = (CounterInfo) builder.instance;
        updatedCounterInfo.bitField0 |= 2;
        updatedCounterInfo.total = total;
        CounterInfo event = (CounterInfo) builder.buildPartial();
        // The logger given to this and each following config-event method must be an
        // EventRecorder2, or the cast throws ClassCastException.
        EventRecorder2 sink = (EventRecorder2) logger;
        // The buildEvent kind and the ConfigMessage field and bit go together per method: 3 with
        // soundConfig and 0x40 here; 9 with statsConfig and 0x1000; 5 with networkConfig and
        // 0x100; 6 with cacheConfig and 0x200; 7 with logConfig and 0x400; 8 with debugConfig and
        // 0x800.
        MessageBuilder configBuilder = sink.buildEvent(3, account);
        if (configBuilder.isBuilt) {
            configBuilder.copyOnWrite();
            configBuilder.isBuilt = false;
        }
        ConfigMessage config = (ConfigMessage) configBuilder.instance;
        ConfigMessage defaultConfig = ConfigMessage.DEFAULT_INSTANCE;
        config.soundConfig = event;
        config.bitField0 |= 0x40;
        sink.write((ConfigMessage) configBuilder.buildPartial());
    }

    /**
     * Stores code - 1 in maxSize along with minSize and stepSize, under bits 1, 2 and 4. For
     * example, code 5 stores maxSize 4.
     */
    public static void logTimestampedEvent(EventSink logger, int code, long minSize, long stepSize, LogContext account) {
        MessageBuilder builder = SizeRange.DEFAULT_INSTANCE.newBuilder();
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        SizeRange sizeRange = (SizeRange) builder.instance;
        sizeRange.maxSize = code - 1;
        sizeRange.bitField0 |= 1;
        sizeRange.bitField0 |= 2;
        sizeRange.minSize = minSize;
        sizeRange.bitField0 |= 4;
        sizeRange.stepSize = stepSize;
        SizeRange event = (SizeRange) builder.buildPartial();
        EventRecorder2 sink = (EventRecorder2) logger;
        MessageBuilder configBuilder = sink.buildEvent(9, account);
        if (configBuilder.isBuilt) {
            configBuilder.copyOnWrite();
            configBuilder.isBuilt = false;
        }
        ConfigMessage config = (ConfigMessage) configBuilder.instance;
        ConfigMessage defaultConfig = ConfigMessage.DEFAULT_INSTANCE;
        config.statsConfig = event;
        config.bitField0 |= 0x1000;
        sink.write((ConfigMessage) configBuilder.buildPartial());
    }

    /**
     * Stores code - 1 in colorA and stepMs in alpha, under bits 1 and 4; bit 2 is never set here.
     */
    public static void logTimeEvent(EventSink logger, int code, long stepMs, LogContext account) {
        MessageBuilder builder = ColorInfo.DEFAULT_INSTANCE.newBuilder();
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        ColorInfo colorInfo = (ColorInfo) builder.instance;
        colorInfo.colorA = code - 1;
        colorInfo.bitField0 |= 1;
        colorInfo.bitField0 |= 4;
        colorInfo.alpha = stepMs;
        ColorInfo event = (ColorInfo) builder.buildPartial();
        EventRecorder2 sink = (EventRecorder2) logger;
        MessageBuilder configBuilder = sink.buildEvent(5, account);
        if (configBuilder.isBuilt) {
            configBuilder.copyOnWrite();
            configBuilder.isBuilt = false;
        }
        ConfigMessage config = (ConfigMessage) configBuilder.instance;
        ConfigMessage defaultConfig = ConfigMessage.DEFAULT_INSTANCE;
        config.networkConfig = event;
        config.bitField0 |= 0x100;
        sink.write((ConfigMessage) configBuilder.buildPartial());
    }

    /**
     * Both code and extra are stored minus one, and endTime is always set under bit 0x20.
     * startOffset and bit 4 are added only when startTime is non-null.
     */
    public static void logNetworkEvent(EventSink logger, int code, int extra, long endTime, Duration startTime, LogContext account) {
        MessageBuilder builder = ScrollMetrics.DEFAULT_INSTANCE.newBuilder();
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        ScrollMetrics metrics = (ScrollMetrics) builder.instance;
        metrics.heightPx = code - 1;
        metrics.bitField0 |= 1;
        metrics.depth = extra - 1;
        metrics.bitField0 |= 2;
        metrics.bitField0 |= 0x20;
        metrics.endOffset = endTime;
        if (startTime != null) {
            long startOffset = startTime.convert(TimeUnit.MICROSECONDS);
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            ScrollMetrics updatedMetrics = (ScrollMetrics) builder.instance;
            updatedMetrics.bitField0 |= 4;
            updatedMetrics.startOffset = startOffset;
        }
        ScrollMetrics event = (ScrollMetrics) builder.buildPartial();
        EventRecorder2 sink = (EventRecorder2) logger;
        MessageBuilder configBuilder = sink.buildEvent(6, account);
        if (configBuilder.isBuilt) {
            configBuilder.copyOnWrite();
            configBuilder.isBuilt = false;
        }
        ConfigMessage config = (ConfigMessage) configBuilder.instance;
        ConfigMessage defaultConfig = ConfigMessage.DEFAULT_INSTANCE;
        config.cacheConfig = event;
        config.bitField0 |= 0x200;
        sink.write((ConfigMessage) configBuilder.buildPartial());
    }

    /**
     * usedFlags is optional: when it is null, bit 8 and extra stay unset. After the write the
     * method returns a fresh logger.asObservable(), the same call SessionManager uses to take a
     * start time.
     */
    public static Duration logAndGetDuration(EventSink logger, int code, int overflowCount, Integer usedFlags, LogContext account) {
        MessageBuilder builder = DurationEvent.DEFAULT_INSTANCE.newBuilder();
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        DurationEvent durationEvent = (DurationEvent) builder.instance;
        durationEvent.type = code - 1;
        durationEvent.bitField0 |= 1;
        durationEvent.bitField0 |= 2;
        durationEvent.value = overflowCount;
        if (usedFlags != null) {
            int extra = usedFlags;
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            DurationEvent updatedEvent = (DurationEvent) builder.instance;
            updatedEvent.bitField0 |= 8;
            updatedEvent.extra = extra;
        }
        DurationEvent event = (DurationEvent) builder.buildPartial();
        EventRecorder2 sink = (EventRecorder2) logger;
        MessageBuilder configBuilder = sink.buildEvent(7, account);
        if (configBuilder.isBuilt) {
            configBuilder.copyOnWrite();
            configBuilder.isBuilt = false;
        }
        ConfigMessage config = (ConfigMessage) configBuilder.instance;
        ConfigMessage defaultConfig = ConfigMessage.DEFAULT_INSTANCE;
        config.logConfig = event;
        config.bitField0 |= 0x400;
        sink.write((ConfigMessage) configBuilder.buildPartial());
        return logger.asObservable();
    }

    public static void logGroupEvent(EventSink logger, int code, int type, GroupEventData data, Integer priority, LogContext account) {
        MessageBuilder builder = GroupEvent.DEFAULT_INSTANCE.newBuilder();
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        GroupEvent groupEvent = (GroupEvent) builder.instance;
        // A code of 0 throws a NullPointerException before any field is set. The same rule applies
        // below to membership, visibility and scope, each of which is then stored minus one.
        if (code == 0) {
            throw null;
        }
        groupEvent.action = code - 1;
        groupEvent.bitField0 |= 1;
        // type has no zero check, so a type of 0 is stored as -1.
        groupEvent.source = type - 1;
        groupEvent.bitField0 |= 2;
        groupEvent.bitField0 |= 0x80;
        // groupSize is always recorded under bit 0x80. A null data throws a NullPointerException
        // here.
        groupEvent.groupSize = data.size;
        int membership = data.membership;
        if (membership == 0) {
            throw null;
        }
        groupEvent.membership = membership - 1;
        groupEvent.bitField0 |= 0x10;
        int visibility = data.visibility;
        if (visibility == 0) {
            throw null;
        }
        groupEvent.visibility = visibility - 1;
        groupEvent.bitField0 |= 0x20;
        int scope = data.scope;
        if (scope == 0) {
            throw null;
        }
        groupEvent.scope = scope - 1;
        groupEvent.bitField0 |= 0x40;
        Duration elapsed = data.elapsed;
        // Each optional value (elapsed in microseconds under bit 4, count under bit 8, priority
        // under bit 0x1000) is added only when it is non-null.
        if (elapsed != null) {
            long durationMicros = elapsed.convert(TimeUnit.MICROSECONDS);
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            GroupEvent updatedEvent = (GroupEvent) builder.instance;
            updatedEvent.bitField0 |= 4;
            updatedEvent.durationMicros = durationMicros;
        }
        Integer count = data.count;
        if (count != null) {
            int countValue = count;
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            GroupEvent updatedEvent = (GroupEvent) builder.instance;
            updatedEvent.bitField0 |= 8;
            updatedEvent.count = countValue;
        }
        if (priority != null) {
            int limit = priority;
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            GroupEvent updatedEvent = (GroupEvent) builder.instance;
            updatedEvent.bitField0 |= 0x1000;
            updatedEvent.limit = limit;
        }
        TimeRange result = data.result;
        // A start of -1 marks an unset range. In that case no timestamps are attached, and bit
        // 0x200 stays clear.
        if (result != null && result.start != -1L) {
            // The start and end stamps go into a separate TimestampPair builder, under bits 4 and
            // 8, before being attached to the event under bit 0x200.
            MessageBuilder timestampsBuilder = TimestampPair.DEFAULT_INSTANCE.newBuilder();
            long startStamp = data.result.start;
            if (timestampsBuilder.isBuilt) {
                timestampsBuilder.copyOnWrite();
                timestampsBuilder.isBuilt = false;
            }
            TimestampPair timestamps = (TimestampPair) timestampsBuilder.instance;
            timestamps.bitField0 |= 4;
            timestamps.startStamp = startStamp;
            long endStamp = data.result.end;
            if (timestampsBuilder.isBuilt) {
                timestampsBuilder.copyOnWrite();
                timestampsBuilder.isBuilt = false;
            }
            TimestampPair updatedTimestamps = (TimestampPair) timestampsBuilder.instance;
            updatedTimestamps.bitField0 |= 8;
            updatedTimestamps.endStamp = endStamp;
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            GroupEvent updatedEvent = (GroupEvent) builder.instance;
            updatedEvent.timestamps = (TimestampPair) timestampsBuilder.buildPartial();
            updatedEvent.bitField0 |= 0x200;
        }
        GroupEvent event = (GroupEvent) builder.buildPartial();
        EventRecorder2 sink = (EventRecorder2) logger;
        MessageBuilder configBuilder = sink.buildEvent(8, account);
        if (configBuilder.isBuilt) {
            configBuilder.copyOnWrite();
            configBuilder.isBuilt = false;
        }
        ConfigMessage config = (ConfigMessage) configBuilder.instance;
        ConfigMessage defaultConfig = ConfigMessage.DEFAULT_INSTANCE;
        config.debugConfig = event;
        config.bitField0 |= 0x800;
        sink.write((ConfigMessage) configBuilder.buildPartial());
    }
}
