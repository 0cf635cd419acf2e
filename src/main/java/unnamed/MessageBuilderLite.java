package unnamed;

/** SessionOptions' name for its builder; see {@link jbp}. */
public class MessageBuilderLite<M extends ProtoMessage2> extends MessageBuilder<M> {
    public MessageBuilderLite(M defaultInstance) {
        super(defaultInstance);
    }
}
