/*
 * Converts a Node into an EntryMessage through a final apply that writes its own fields around
 * three subclass hooks on one shared builder. The visibility, style and color hooks run after name
 * and display name and before the optional attribute and the position. The attribute converter is
 * read from SimpleEntryConverter, whose static setup creates it.
 */
package unnamed;

import java.util.Objects;

/**
 * Template for turning a Node into an EntryMessage; subclasses supply style, project and
 * visibility, while name, display name, attribute and position are set here.
 */
abstract class BaseEntryConverter implements Mapping<Node, EntryMessage> {
  public BaseEntryConverter() {
    super();
  }

  public abstract void fillStyle(Node rawEntry, MessageBuilder messageBuilder);

  public abstract void fillColor(Node rawEntry, MessageBuilder messageBuilder);

  public abstract void fillVisibility(MessageBuilder messageBuilder);

  @Override
  public final EntryMessage apply(Node rawEntry) {
    MessageBuilder messageBuilder = EntryMessage.DEFAULT_INSTANCE.newBuilder();
    String title = rawEntry.title;
    // A message that was already built is copied before it is changed.
    if (messageBuilder.isBuilt) {
      messageBuilder.copyOnWrite();
      messageBuilder.isBuilt = false;
    }
    EntryMessage entry = (EntryMessage) messageBuilder.instance;
    // A null title or description throws NullPointerException and stops the conversion.
    Objects.requireNonNull(title);
    entry.name = title;
    String description = rawEntry.description;
    Objects.requireNonNull(description);
    entry.displayName = description;
    this.fillVisibility(messageBuilder);
    this.fillStyle(rawEntry, messageBuilder);
    this.fillColor(rawEntry, messageBuilder);
    // With no parent the attribute keeps its default; otherwise the kind-1 MessageConverter copies
    // the label's text into it.
    if (rawEntry.parent != null) {
      Mapping<Label, AttributeMessage> label = SimpleEntryConverter.attributeConverter;
      Label raw = rawEntry.parent;
      AttributeMessage message = label.apply(raw == null ? Label.DEFAULT_INSTANCE : raw);
      if (messageBuilder.isBuilt) {
        messageBuilder.copyOnWrite();
        messageBuilder.isBuilt = false;
      }
      EntryMessage withAttribute = (EntryMessage) messageBuilder.instance;
      Objects.requireNonNull(message);
      withAttribute.attribute = message;
    }

    // The index is copied into position unchanged; no range check is made.
    int index = rawEntry.index;
    if (messageBuilder.isBuilt) {
      messageBuilder.copyOnWrite();
      messageBuilder.isBuilt = false;
    }
    ((EntryMessage) messageBuilder.instance).position = index;
    return (EntryMessage) messageBuilder.build();
  }
}
