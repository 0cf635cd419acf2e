/*
 * Function object that passes each element to ProtoTransport.castProto with the stored class, as
 * castProtoList uses it.
 */
package unnamed;

final class ProtoCastFunction implements hvb {
    private final Class type;

    @Override
    public final Object apply(Object obj) {
        Class cls = this.type;
        jdf messageOrBuilder = (jdf) obj;
        return ProtoTransport.castProto(messageOrBuilder, cls);
    }

    public ProtoCastFunction(Class cls) {
        this.type = cls;
    }
}
