package unnamed;

/** What has to be made before the default monitor; DependencyFactory only resolves it. */
public interface StartupDependency {
}
