package unnamed;

/** Another name for the message builder; see {@link jbp}. */
public class ProtoBuilder<M extends ProtoMessage2> extends GeneratedMessageLite.Builder<M> {
    public ProtoBuilder(M defaultInstance) {
        super(defaultInstance);
    }
}
