/*
 * Supplies BaseEntryConverter's hooks for Node entries. Style and project both come from the
 * node's owner link, with default instances for a missing link, source or target, and every entry
 * is marked hidden. The static setup creates or reuses the kind-1 MessageConverter that the base
 * class reads for the parent label. One lazily created instance is shared.
 */
package unnamed;

import java.util.Objects;

public final class SimpleEntryConverter extends BaseEntryConverter {
   /**
    * Kind-1 MessageConverter, which copies a Label's text into an AttributeMessage.
    */
   static final Mapping<Label, AttributeMessage> attributeConverter;
   private static SimpleEntryConverter instance;

   private SimpleEntryConverter() {
      super();
   }

   @Override
   public final void fillStyle(Node rawEntry, MessageBuilder mb) {
      Link2 owner = rawEntry.owner;
      // A null owner or source falls back to the default style, so style is never null at the
      // check below.
      StyleMessage style = (owner == null ? Link2.DEFAULT_INSTANCE : owner).source;
      if (style == null) {
         style = StyleMessage.DEFAULT_INSTANCE;
      }
      // A message that was already built is copied before it is changed.
      if (mb.isBuilt) {
         mb.copyOnWrite();
         mb.isBuilt = false;
      }
      EntryMessage entry = (EntryMessage)mb.instance;
      Objects.requireNonNull(style);
      entry.style = style;
   }

   @Override
   public final void fillColor(Node rawEntry, MessageBuilder messageBuilder) {
      // The settings mapper turns the owner's target into project metadata; a null result would
      // throw NullPointerException below.
      EnumMapper<Settings2, ProjectMetadata> settingsMapper = ProtoConverter.getInstance().getSettingsMapper();
      Link2 owner = rawEntry.owner;
      Settings2 target = (owner == null ? Link2.DEFAULT_INSTANCE : owner).target;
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
   public final void fillVisibility(MessageBuilder mb) {
      if (mb.isBuilt) {
         mb.copyOnWrite();
         mb.isBuilt = false;
      }
      EntryMessage entry = (EntryMessage)mb.instance;
      // Node entries are always hidden, unlike DetailedEntryConverter's documents.
      entry.hidden = true;
   }

   static {
      if (MessageConverter.bytesConverter == null) {
         MessageConverter.bytesConverter = new MessageConverter((byte[])null);
      }

      attributeConverter = (Mapping<Label, AttributeMessage>)(Mapping)MessageConverter.bytesConverter;
   }

   /**
    * Returns the same instance after the first call creates it.
    */
   public static SimpleEntryConverter getInstance() {
      if (instance == null) {
         instance = new SimpleEntryConverter();
      }

      return instance;
   }
}
