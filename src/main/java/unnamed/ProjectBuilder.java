/*
 * Collects a required project and optional collaborators for ProjectWrapper. setProject rejects
 * null, and build rejects a builder whose project was never set. Collaborators may stay null, in
 * which case the wrapper starts with an empty list.
 */
package unnamed;

import java.util.Collection;

public final class ProjectBuilder {

    public Collection<? extends MessageOrBuilder> collaborators;
    private ProjectOrBuilder project;

    public final ProjectWrapper build() {
        if (project == null) {
            throw new IllegalStateException("Missing required project");
        }
        return new ProjectWrapper(project, collaborators);
    }

    public final ProjectBuilder setProject(ProjectOrBuilder projectData) {
        if (projectData == null) {
            throw new NullPointerException("Null project");
        }
        project = projectData;
        return this;
    }
}
