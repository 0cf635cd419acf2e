package unnamed;

/** Makes media sources of one kind. */
public interface dbv {
}
