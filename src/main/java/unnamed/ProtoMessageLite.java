package unnamed;

/** Another name for the message base (its classes answer as a(int, Object)); see {@link ProtoMessage2}. */
public abstract class ProtoMessageLite<M extends ProtoMessageLite<M, B>, B extends jbp> extends GeneratedMessageLite<M, B> {
}
