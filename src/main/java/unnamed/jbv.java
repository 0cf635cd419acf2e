package unnamed;

/** The short name of the message base, whose classes answer the runtime's operations as a(int, Object). */
public abstract class jbv<M extends jbv<M, B>, B extends jbp> extends ProtoMessage2<M, B> {
    @Override
    protected abstract Object a(int method, Object arg);
}
