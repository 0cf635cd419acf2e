package unnamed;

/** Objects with a stable identifier. */
public interface Keyed {
  /**
   * Collaborator derives it from the collaborator name, so equal names give equal ids.
   */
  long getStableId();
}
