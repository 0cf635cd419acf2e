package unnamed;

/** A file entry message as ThumbnailSubscriber's array holds it; EntryMessage implements it. */
public interface EntryMessageBase extends jdf {
}
