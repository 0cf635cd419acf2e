package unnamed;

/** The builder every message hands out; see {@link jbp}. */
public class MessageBuilder<M extends ProtoMessage2> extends ProtoBuilder<M> {
    public MessageBuilder(M defaultInstance) {
        super(defaultInstance);
    }
}
