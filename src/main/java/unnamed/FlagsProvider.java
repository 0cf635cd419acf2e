package unnamed;

/** Supplies the flags that the frame-rate metrics read. */
public interface FlagsProvider {
}
