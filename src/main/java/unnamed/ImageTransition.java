package unnamed;

/** The name view targets use for a load's transition (ayq). */
public interface ImageTransition extends ayq {
}
