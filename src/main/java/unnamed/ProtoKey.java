package unnamed;

/** A message as the loggers take it: something that gives its bytes. */
public interface ProtoKey {
    byte[] toByteArray();
}
