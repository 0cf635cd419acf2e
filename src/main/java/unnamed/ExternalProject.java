package unnamed;

/** An outside project that reports to the module registry. */
public interface ExternalProject {
}
