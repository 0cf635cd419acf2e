package unnamed;

/** A message builder as ProtoTransport sees it. */
public interface jdd extends jdf {
    jdd f(byte[] bytes, jbh registry) throws jci;

    jde o();
}
