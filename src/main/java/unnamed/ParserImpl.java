package unnamed;

/** Another name for {@link jbq}. */
public class ParserImpl<M extends ProtoMessage2<?, ?>> extends jbq<M> implements MessageParser<M> {
    public ParserImpl(M defaultInstance) {
        super(defaultInstance);
    }
}
