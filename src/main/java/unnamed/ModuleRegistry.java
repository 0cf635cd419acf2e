package unnamed;

import android.content.Context;

import java.util.Set;

/** The libraries that have not opted in to metrics, and the outside projects, of this app. */
public final class ModuleRegistry {
    public final Context context;
    public final Set<LibraryModule> notOptedInModules;
    public final Set<ExternalProject> externalProjects;

    public ModuleRegistry(Context context, Set<LibraryModule> notOptedInModules, Set<ExternalProject> externalProjects) {
        this.context = context;
        this.notOptedInModules = notOptedInModules;
        this.externalProjects = externalProjects;
    }
}
