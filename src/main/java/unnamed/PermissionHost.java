package unnamed;

/** What the picker asks for a permission through. */
public interface PermissionHost {
}
