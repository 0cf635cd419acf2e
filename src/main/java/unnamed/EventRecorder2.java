/*
 * Assembles and sends event messages that combine timing data with device and session details.
 * buildEvent fills a ConfigMessage builder from a LogContext and the shared EncoderConfig session,
 * building nested TimeSpan, MainConfig, DeviceInfo and PageRange messages and setting presence
 * bits next to the fields it writes. record adds the timing to that unbuilt builder, and write
 * passes the built message to the TaskSender. Session fields and the id supplier are read again on
 * every call.
 */
package unnamed;

import java.util.Arrays;

public final class EventRecorder2 implements EventSink{
  private final TaskSender writer;
  private final EncoderConfig session;
  private final TimeSource source;
  private final ValueSupplier<Integer> idSupplier;
  /** Records the given timing as an event of type 2 */
  @Override
  public final void record(TimingInfo timing, LogContext context) {
    MessageBuilder builder = buildEvent(2, context);
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    ConfigMessage message = (ConfigMessage) builder.instance;
    ConfigMessage defaultInstance = ConfigMessage.DEFAULT_INSTANCE;
    // Bit 32 records that imageConfig is set, added to bits 1, 2, 4 and 8 already set by
    // buildEvent.
    int flags = message.bitField0 | 32;
    // getClass() throws NullPointerException for a null timing, so no event is written.
    timing.getClass();
    message.imageConfig = timing;
    message.bitField0 = flags;
    write((ConfigMessage) builder.build());
  }

  /** Returns a Duration started from this recorder's time source */
  @Override
  public final Duration asObservable() {
    // A new Duration is made from the TimeSource on each call, so each caller can time its own
    // operation.
    return Duration.started(source);
  }

  /** Sends the given event */
  public final void write(ConfigMessage message) {
    writer.send(message);
  }

  /** Returns a builder for an event of the given type, filled from the context and the session */
  public final MessageBuilder buildEvent(int fetchId, LogContext context) {
    MessageBuilder builder = ConfigMessage.DEFAULT_INSTANCE.createBuilder();
    MessageBuilder timeBuilder = TimeSpan.DEFAULT_INSTANCE.createBuilder();
    // Each TimeSpan field is copied only when the context holds a non-null value, and each adds
    // its own bit to slot: repeatCount 16, startMs 1, endMs 2, durationMs 4. A context with only
    // startMs and durationMs therefore adds bits 1 and 4.
    Integer repeatBuilder = context.repeatCount;
    if (repeatBuilder != null) {
      int repeatCount = repeatBuilder;
      if (timeBuilder.isBuilt) {
        timeBuilder.copyOnWrite();
        timeBuilder.isBuilt = false;
      }
      TimeSpan timeSpan = (TimeSpan) timeBuilder.instance;
      timeSpan.slot |= 16;
      timeSpan.repeatCount = repeatCount;
    }
    Long startMsBuilder = context.startMs;
    if (startMsBuilder != null) {
      long startMs = startMsBuilder;
      if (timeBuilder.isBuilt) {
        timeBuilder.copyOnWrite();
        timeBuilder.isBuilt = false;
      }
      TimeSpan timeSpan2 = (TimeSpan) timeBuilder.instance;
      timeSpan2.slot |= 1;
      timeSpan2.startMs = startMs;
    }
    Long endMsBuilder = context.endMs;
    if (endMsBuilder != null) {
      long endMs = endMsBuilder;
      if (timeBuilder.isBuilt) {
        timeBuilder.copyOnWrite();
        timeBuilder.isBuilt = false;
      }
      TimeSpan timeSpan3 = (TimeSpan) timeBuilder.instance;
      timeSpan3.slot |= 2;
      timeSpan3.endMs = endMs;
    }
    Long durationMsBuilder = context.durationMs;
    if (durationMsBuilder != null) {
      long durationMs = durationMsBuilder;
      if (timeBuilder.isBuilt) {
        timeBuilder.copyOnWrite();
        timeBuilder.isBuilt = false;
      }
      TimeSpan timeSpan4 = (TimeSpan) timeBuilder.instance;
      timeSpan4.slot |= 4;
      timeSpan4.durationMs = durationMs;
    }
    MessageBuilder configBuilder = MainConfig.DEFAULT_INSTANCE.createBuilder();
    // MainConfig takes the device name as hostName (bit 8), the platform id minus one as revision
    // (bit 1), and the app name as userAgent (bit 4).
    String deviceName = this.session.clientInfo.deviceName;
    if (configBuilder.isBuilt) {
      configBuilder.copyOnWrite();
      configBuilder.isBuilt = false;
    }
    MainConfig config = (MainConfig) configBuilder.instance;
    deviceName.getClass();
    int nameBits = config.bitmask |= 8;
    config.hostName = deviceName;
    EncoderConfig session = this.session;
    int platform_id = session.platformId;
    // The stored value is one less than the session's id, so a platformId of 3 becomes revision 2.
    // A platformId of 0 reaches throw null, which throws NullPointerException.
    int platform = platform_id - 1;
    if ((platform_id)==0) throw null;
    config.revision = platform;
    int platformBits = config.bitmask = nameBits | 1;
    String appName = session.clientInfo.appName;
    config.bitmask = platformBits | 4;
    config.userAgent = appName;
    MainConfig.markStamped(config);
    MessageBuilder deviceBuilder = DeviceInfo.DEFAULT_INSTANCE.createBuilder();
    int device_kind = this.session.deviceType;
    if (deviceBuilder.isBuilt) {
      deviceBuilder.copyOnWrite();
      deviceBuilder.isBuilt = false;
    }
    DeviceInfo deviceInfo = (DeviceInfo) deviceBuilder.instance;
    // The device type uses the same offset: a deviceType of 1 becomes type 0 (bit 2), and 0 throws
    // NullPointerException.
    int kind = device_kind - 1;
    if ((device_kind)==0)throw null;
    deviceInfo.type = kind;
    int kindBits = deviceInfo.fieldBits |= 2;
    // platform and variant are always 2 here, whatever the session holds.
    deviceInfo.platform = 2;
    int classBits = deviceInfo.fieldBits = kindBits | 1;
    deviceInfo.variant = 2;
    deviceInfo.fieldBits = classBits | 4;
    if (configBuilder.isBuilt) {
      configBuilder.copyOnWrite();
      configBuilder.isBuilt = false;
    }
    MainConfig photoConfig = (MainConfig) configBuilder.instance;
    DeviceInfo deviceInfo2 = (DeviceInfo) deviceBuilder.build();
    deviceInfo2.getClass();
    photoConfig.deviceInfo = deviceInfo2;
    photoConfig.bitmask |= 2;
    configBuilder.addAllEntries(Arrays.asList(this.session.endpointSource.entries()));
    // When a contact type is present, its number goes into both threadCount and maxRetries, with
    // bits 128 and 32. When none is present, both fields and both bits are left as the default
    // instance has them.
    if (this.session.contactSettings.contactType.isPresent()) {
      ContactType contactType = this.session.contactSettings.contactType.get();
      if (configBuilder.isBuilt) {
        configBuilder.copyOnWrite();
        configBuilder.isBuilt = false;
      }
      MainConfig photoConfig2 = (MainConfig) configBuilder.instance;
      int type = photoConfig2.threadCount = contactType.number;
      int sourceBits = photoConfig2.bitmask |= 128;
      int typeBits = photoConfig2.bitmask = sourceBits | 32;
      photoConfig2.maxRetries = type;
    }
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    ConfigMessage configMessage = (ConfigMessage) builder.instance;
    // The TimeSpan is attached even when the context supplied no time values, so bit 2 is set
    // either way.
    TimeSpan timeConfig = (TimeSpan) timeBuilder.build();
    timeConfig.getClass();
    configMessage.extraConfig = timeConfig;
    configMessage.bitField0 |= 2;
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    ConfigMessage configMessage2 = (ConfigMessage) builder.instance;
    MainConfig mainConfig = (MainConfig) configBuilder.build();
    mainConfig.getClass();
    configMessage2.mainConfig = mainConfig;
    configMessage2.bitField0 |= 1;
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    ConfigMessage configMessage3 = (ConfigMessage) builder.instance;
    // The event type is stored minus one, so record's type 2 becomes version 1 (bit 4).
    int eventType = fetchId - 1;
    configMessage3.version = eventType;
    configMessage3.bitField0 |= 4;
    MessageBuilder pageRangeBuilder = PageRange.DEFAULT_INSTANCE.createBuilder();
    // The id supplier is called once per event. Its value becomes the PageRange's pageEnd, while
    // pageStart gets bit 1 set.
    int i = this.idSupplier.get().intValue();
    if (pageRangeBuilder.isBuilt) {
      pageRangeBuilder.copyOnWrite();
      pageRangeBuilder.isBuilt = false;
    }
    PageRange pageRange = (PageRange) pageRangeBuilder.instance;
    int i2 = pageRange.pageStart | 1;
    pageRange.pageStart = i2;
    pageRange.pageEnd = i;
    PageRange pageRange2 = (PageRange) pageRangeBuilder.build();
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    ConfigMessage configMessage4 = (ConfigMessage) builder.instance;
    pageRange2.getClass();
    configMessage4.textConfig = pageRange2;
    int pageBits = configMessage4.bitField0 | 8;
    configMessage4.bitField0 = pageBits;
    // The builder is returned unbuilt so that callers such as record can add fields before
    // building.
    return builder;
  }

  public EventRecorder2(TaskSender writer, EncoderConfig session, TimeSource source, ValueSupplier idSupplier) {
    this.writer = writer;
    this.session = session;
    this.source = source;
    this.idSupplier = idSupplier;
  }
}
