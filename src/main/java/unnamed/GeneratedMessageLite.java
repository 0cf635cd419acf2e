package unnamed;

/** Another name for the message base (see {@link ProtoMessage2}), with its builder's name. */
public abstract class GeneratedMessageLite<M extends GeneratedMessageLite<M, B>, B extends jbp> extends jbv<M, B> {

    public static class Builder<M extends ProtoMessage2> extends jbp<M> {
        public Builder(M defaultInstance) {
            super(defaultInstance);
        }
    }
}
