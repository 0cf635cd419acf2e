package unnamed;

/**
 * Supplies a name for display; Collaborator returns null here.
 */
public interface DisplayNameProvider {
  String getName();
}
