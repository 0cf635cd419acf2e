/*
 * Supplies the Document-specific hooks for BaseDetailConverter, taking each value from the
 * document's meta, secondary link, status or kind-dependent payload. The payload in kindValue is
 * read as a RawEvent when kind is 17 and as an Asset when kind is 16. For any other kind, the
 * default instance of the expected type is read instead. Every hook writes through the same
 * guard-then-cast pattern on the caller's builder. One lazily created instance is shared, and the
 * static setup also obtains the range and event converters that the base class uses.
 */
package unnamed;

import java.util.Objects;

public final class DetailedEntryConverter extends BaseDetailConverter {
   private static DetailedEntryConverter instance;
   /**
    * MessageConverter of kind 0, which maps a TimeRange2 to a RangeMessage.
    */
   static final Mapping<TimeRange2, RangeMessage> rangeConverter;
   /**
    * MessageConverter of kind 5, which maps a RawEvent to an EventMessage carrying its transcoding
    * state.
    */
   static final Mapping<RawEvent, EventMessage> eventConverter;

   @Override
   public final void fillType(Document rawDetail, MessageBuilder mb) {
      // A missing meta falls back to Timestamp's default instance, so a null meta never throws
      // here; only a null source does.
      Timestamp meta = rawDetail.meta;
      String source = (meta == null ? Timestamp.DEFAULT_INSTANCE : meta).source;
      // A message that was already built is copied before it is changed.
      if (mb.isBuilt) {
         mb.copyOnWrite();
         mb.isBuilt = false;
      }
      EntryMessage entry = (EntryMessage)mb.instance;
      Objects.requireNonNull(source);
      entry.mimeType = source;
   }

   @Override
   public final void fillLabel(Document rawDetail, MessageBuilder mb) {
      int kind = rawDetail.kind;
      // Kind 17 carries a RawEvent payload, kind 16 an Asset payload.
      if (kind == 17) {
         // For kind 17 the RawEvent's name fills name, and the early return keeps the Asset path
         // from overwriting it.
         String eventName = ((RawEvent)rawDetail.kindValue).name;
         if (mb.isBuilt) {
            mb.copyOnWrite();
            mb.isBuilt = false;
         }
         EntryMessage entry = (EntryMessage)mb.instance;
         Objects.requireNonNull(eventName);
         entry.name = eventName;
         return;
      }
      // Kind 16 reads the Asset payload; every other kind reads Asset.DEFAULT_INSTANCE, so a
      // RawEvent is never cast to Asset.
      String assetName = (kind == 16 ? (Asset)rawDetail.kindValue : Asset.DEFAULT_INSTANCE).name;
      if (mb.isBuilt) {
         mb.copyOnWrite();
         mb.isBuilt = false;
      }
      EntryMessage entry = (EntryMessage)mb.instance;
      Objects.requireNonNull(assetName);
      entry.name = assetName;
   }

   @Override
   public final void fillDescription(Document rawDetail, MessageBuilder mb) {
      // The asset path becomes thumbnailUrl; documents of any kind other than 16, events included,
      // get the default asset's path.
      String assetPath = (rawDetail.kind == 16 ? (Asset)rawDetail.kindValue : Asset.DEFAULT_INSTANCE).path;
      if (mb.isBuilt) {
         mb.copyOnWrite();
         mb.isBuilt = false;
      }
      EntryMessage entry = (EntryMessage)mb.instance;
      Objects.requireNonNull(assetPath);
      entry.thumbnailUrl = assetPath;
   }

   @Override
   public final void fillTimestamp(Document rawDetail, MessageBuilder mb) {
      Timestamp meta = rawDetail.meta;
      long seconds = (meta == null ? Timestamp.DEFAULT_INSTANCE : meta).seconds;
      if (mb.isBuilt) {
         mb.copyOnWrite();
         mb.isBuilt = false;
      }
      EntryMessage entry = (EntryMessage)mb.instance;
      entry.seconds = seconds;
   }

   @Override
   public final void fillBounds(Document rawDetail, MessageBuilder mb) {
      if (rawDetail.kind == 17) {
         // Creates the shared kind-2 converter if it is absent; the conversion itself goes through
         // the static convertBounds.
         MessageConverter.ensureBoundsConverter();
         // Event documents take width and height from the RawEvent's size, and a null size is
         // replaced by Size2's default.
         Size2 size = (rawDetail.kind == 17 ? (RawEvent)rawDetail.kindValue : RawEvent.DEFAULT_INSTANCE).size;
         BoundsMessage bounds = MessageConverter.convertBounds(size == null ? Size2.DEFAULT_INSTANCE : size);
         if (mb.isBuilt) {
            mb.copyOnWrite();
            mb.isBuilt = false;
         }
         EntryMessage entry = (EntryMessage)mb.instance;
         Objects.requireNonNull(bounds);
         entry.bounds = bounds;
         return;
      }
      MessageConverter.ensureBoundsConverter();
      // All other kinds take the asset image's size, read from the default Asset unless kind is
      // 16.
      Size2 image = (rawDetail.kind == 16 ? (Asset)rawDetail.kindValue : Asset.DEFAULT_INSTANCE).image;
      BoundsMessage bounds = MessageConverter.convertBounds(image == null ? Size2.DEFAULT_INSTANCE : image);
      if (mb.isBuilt) {
         mb.copyOnWrite();
         mb.isBuilt = false;
      }
      EntryMessage entry = (EntryMessage)mb.instance;
      Objects.requireNonNull(bounds);
      entry.bounds = bounds;
   }

   @Override
   public final void fillStyleRef(Document rawDetail, MessageBuilder messageBuilder) {
      Link2 link = rawDetail.secondary;
      // A missing secondary link or source falls back to the default style, so style is never null
      // at the check below.
      StyleMessage style = (link == null ? Link2.DEFAULT_INSTANCE : link).source;
      if (style == null) {
         style = StyleMessage.DEFAULT_INSTANCE;
      }
      if (messageBuilder.isBuilt) {
         messageBuilder.copyOnWrite();
         messageBuilder.isBuilt = false;
      }
      EntryMessage entry = (EntryMessage)messageBuilder.instance;
      Objects.requireNonNull(style);
      entry.style = style;
   }

   @Override
   public final void fillColorRef(Document rawDetail, MessageBuilder messageBuilder) {
      // The settings mapper turns the secondary link's target into project metadata; a null link
      // or target uses the defaults.
      EnumMapper<Settings2, ProjectMetadata> settingsMapper = ProtoConverter.getInstance().getSettingsMapper();
      Link2 link = rawDetail.secondary;
      Settings2 target = (link == null ? Link2.DEFAULT_INSTANCE : link).target;
      ProjectMetadata project = settingsMapper.convert(target == null ? Settings2.DEFAULT_INSTANCE : target);
      if (messageBuilder.isBuilt) {
         messageBuilder.copyOnWrite();
         messageBuilder.isBuilt = false;
      }
      EntryMessage entry = (EntryMessage)messageBuilder.instance;
      Objects.requireNonNull(project);
      entry.project = project;
   }

   @Override
   public final void fillName(Document rawDetail, MessageBuilder mb) {
      // Creates the shared kind-3 converter on first use; the caption itself is built by the
      // static convertName.
      if (MessageConverter.nameConverter == null) {
         MessageConverter.nameConverter = new MessageConverter((short[])null);
      }

      Timestamp meta = rawDetail.meta;
      Caption version = (meta == null ? Timestamp.DEFAULT_INSTANCE : meta).caption;
      NameMessage2 caption = MessageConverter.convertName(version == null ? Caption.DEFAULT_INSTANCE : version);
      if (mb.isBuilt) {
         mb.copyOnWrite();
         mb.isBuilt = false;
      }
      EntryMessage entry = (EntryMessage)mb.instance;
      Objects.requireNonNull(caption);
      entry.caption = caption;
   }

   @Override
   public final void fillText(Document rawDetail, MessageBuilder mb) {
      RawDetailValue status = rawDetail.status;
      if (status == null) {
         status = RawDetailValue.DEFAULT_INSTANCE;
      }
      String label;
      // Only a status of kind 2 holds a String; any other kind gives an empty label.
      if (status.kind == 2) {
         label = (String)status.value;
      } else {
         label = "";
      }
      if (mb.isBuilt) {
         mb.copyOnWrite();
         mb.isBuilt = false;
      }
      EntryMessage entry = (EntryMessage)mb.instance;
      Objects.requireNonNull(label);
      entry.label = label;
   }

   @Override
   public final void fillExtra(Document rawDetail, MessageBuilder mb) {
      // The extra block is read only from events; other documents read it from the default
      // RawEvent, and a null extra becomes ExtraMessage's default.
      ExtraMessage extra = (rawDetail.kind == 17 ? (RawEvent)rawDetail.kindValue : RawEvent.DEFAULT_INSTANCE).extra;
      if (extra == null) {
         extra = ExtraMessage.DEFAULT_INSTANCE;
      }
      if (mb.isBuilt) {
         mb.copyOnWrite();
         mb.isBuilt = false;
      }
      EntryMessage entry = (EntryMessage)mb.instance;
      Objects.requireNonNull(extra);
      entry.extra = extra;
   }

   @Override
   public final void fillHidden(MessageBuilder mb) {
      if (mb.isBuilt) {
         mb.copyOnWrite();
         mb.isBuilt = false;
      }
      EntryMessage entry = (EntryMessage)mb.instance;
      // Documents are always shown: hidden is false, unlike the true that SimpleEntryConverter
      // sets.
      entry.hidden = false;
   }

   @Override
   public final void fillLevel(MessageBuilder mb) {
      if (mb.isBuilt) {
         mb.copyOnWrite();
         mb.isBuilt = false;
      }
      EntryMessage entry = (EntryMessage)mb.instance;
      // Every entry from this converter gets level 4.
      entry.level = 4;
   }

   static {
      // Reuses MessageConverter's cached kind-0 and kind-5 instances or creates them, so all users
      // share one instance per kind.
      if (MessageConverter.rangeConverter == null) {
         MessageConverter.rangeConverter = new MessageConverter();
      }

      rangeConverter = MessageConverter.rangeConverter;
      if (MessageConverter.eventConverter == null) {
         MessageConverter.eventConverter = new MessageConverter((boolean[])null);
      }

      eventConverter = (Mapping<RawEvent, EventMessage>)(Mapping)MessageConverter.eventConverter;
   }

   private DetailedEntryConverter() {
   }

   /**
    * Creates the instance on the first call and returns that same instance on later calls.
    */
   public static DetailedEntryConverter getInstance() {
      if (instance == null) {
         instance = new DetailedEntryConverter();
      }

      return instance;
   }
}
