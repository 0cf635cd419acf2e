package unnamed;

/** Another name for the message base; see {@link ProtoMessage2}. */
public abstract class Message<M extends Message<M, B>, B extends jbp> extends ProtoMessage2<M, B> {
}
