package unnamed;

/** A message as ProtoTransport sees it: its bytes and a fresh builder of its type. */
public interface jde extends jdf {
    byte[] g();

    jdd cT();
}
