// Part of the server stand-in (GalleryServer): the MaterialGallery (v1beta1) and GalleryProjectsApi (v2) services: projects, collaborators, links, people and permissions, kept in memory.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class ProjectsApiServer {
    private static final String SERVICE = "google.ux.materialgallery.v1beta1.MaterialGallery";

    /** State by resource name, in the order stored (ties in the lists keep it). */
    public final Map<String, Project2> projects = Collections.synchronizedMap(new LinkedHashMap<>());
    public final Map<String, Collaborator2> collaborators = Collections.synchronizedMap(new LinkedHashMap<>());
    public final Map<String, Link3> links = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The resource names access was asked for (CreateResourceAccessPetition). */
    public final List<String> petitions = Collections.synchronizedList(new ArrayList<>());
    /** The account domains that are organisations: none unless a test names them. */
    public final Set<String> organisations = Collections.synchronizedSet(new HashSet<>());
    /** When a test sets it, changing a project's organisation access is refused. */
    public volatile boolean refuseOrganisationAccess;
    /** When the caller last changed or visited each project: the recent list's order. */
    private final Map<String, Long> touched = Collections.synchronizedMap(new LinkedHashMap<>());

    ProjectsApiServer(GalleryServer server) {
        server.serve(SERVICE, "ListProjects", ListProjectsRequest.DEFAULT_INSTANCE, this::listProjects);
        server.serve(SERVICE, "GetProject", GetProjectRequest.DEFAULT_INSTANCE, request -> withDomain(project(request.name)));
        server.serve(SERVICE, "UpdateProject", UpdateProjectRequest.DEFAULT_INSTANCE, request -> withDomain(updateProject(request)));
        server.serve(SERVICE, "CreateProject", Project2.DEFAULT_INSTANCE, request -> withDomain(createProject(request)));
        server.serve(SERVICE, "CheckPermissions", CheckPermissionsRequest.DEFAULT_INSTANCE, request -> {
            MessageBuilder<CheckPermissionsResponse> answer = CheckPermissionsResponse.DEFAULT_INSTANCE.createBuilder();
            answer.instance.roles = new ProtoIntArrayList(3);
            // An owner may also edit and view, an editor also view.
            for (int role = role(project(request.name)); role > 0; role--) {
                answer.instance.roles.addInt(role);
            }
            return answer.build();
        });
        server.serve(SERVICE, "VisitProject", ProjectNameMessage.DEFAULT_INSTANCE, request -> {
            touched.put(project(request.name).name, System.nanoTime());
            return FileList.DEFAULT_INSTANCE;
        });
        server.serve(SERVICE, "DeleteProject", DeleteProjectRequest.DEFAULT_INSTANCE, request -> {
            Project2 project = project(request.name);
            if (role(project) != 3) {
                throw GalleryServer.error(StatusCode.PERMISSION_DENIED, "only the owner deletes " + project.name);
            }
            projects.remove(project.name);
            collaborators.values().removeIf(c -> c.projectId.equals(project.name));
            links.values().removeIf(l -> l.parentName.equals(project.name));
            return FileList.DEFAULT_INSTANCE;
        });
        server.serve(SERVICE, "ListCollaborators", ListCollaboratorsRequest.DEFAULT_INSTANCE, request -> {
            project(request.name);
            MessageBuilder<CollaboratorsList> answer = CollaboratorsList.DEFAULT_INSTANCE.createBuilder();
            answer.instance.collaborators = ProtoMessage2.mutableCopy(answer.instance.collaborators);
            answer.instance.collaborators.addAll(select(collaborators, c -> c.projectId.equals(request.name), request.pageSize));
            return answer.build();
        });
        server.serve(SERVICE, "CreateCollaborator", Collaborator2.DEFAULT_INSTANCE, request -> {
            MessageBuilder<Collaborator2> created = request.toBuilder();
            created.instance.name = project(request.projectId).name + "/collaborators/" + GalleryServer.newId();
            created.instance.kind = person(email(request));
            return store(collaborators, created.instance.name, created.build());
        });
        server.serve(SERVICE, "UpdateCollaborator", ProjectUpdateEnvelope.DEFAULT_INSTANCE, request -> {
            MessageBuilder<Collaborator2> updated = collaborator(request.project.name).toBuilder();
            updated.instance.permissionLevel = request.project.permissionLevel;
            return store(collaborators, updated.instance.name, updated.build());
        });
        server.serve(SERVICE, "DeleteCollaborator", DeleteCollaboratorRequest.DEFAULT_INSTANCE, request -> {
            collaborators.remove(collaborator(request.name).name);
            return FileList.DEFAULT_INSTANCE;
        });
        server.serve(SERVICE, "ChangeProjectOwner", Image.DEFAULT_INSTANCE, request -> {
            // a is the project, b the new owner's person id (the email here); the old owner stays on as an editor.
            MessageBuilder<Project2> project = project(request.a).toBuilder();
            for (Collaborator2 collaborator : select(collaborators, c -> c.projectId.equals(request.a), 0)) {
                MessageBuilder<Collaborator2> changed = collaborator.toBuilder();
                changed.instance.permissionLevel = email(collaborator).equalsIgnoreCase(request.b) ? 3
                        : email(collaborator).equalsIgnoreCase(project.instance.ownerEmail) ? 2 : collaborator.permissionLevel;
                store(collaborators, collaborator.name, changed.build());
            }
            project.instance.ownerEmail = request.b;
            store(projects, request.a, project.build());
            return EmptyResponse.DEFAULT_INSTANCE;
        });
        server.serve(SERVICE, "ListLinks", ProjectQuery.DEFAULT_INSTANCE, request -> {
            project(request.parent);
            MessageBuilder<ProjectBatch> answer = ProjectBatch.DEFAULT_INSTANCE.createBuilder();
            answer.instance.projects = ProtoMessage2.mutableCopy(answer.instance.projects);
            answer.instance.projects.addAll(select(links, l -> l.parentName.equals(request.parent), request.limit));
            return answer.build();
        });
        server.serve(SERVICE, "GetPerson", GetPersonRequest.DEFAULT_INSTANCE, request -> {
            if (!request.name.equals("people/me")) {
                throw GalleryServer.error(StatusCode.NOT_FOUND, request.name);
            }
            // A user of an organisation's domain is marked as one (archived is where the app reads it).
            MessageBuilder<ProjectMetadata> me = person(GalleryServer.caller()).toBuilder();
            me.instance.archived = !organisation(GalleryServer.caller()).isEmpty();
            return me.build();
        });
        server.serve("google.internal.gallery.projects.v2.GalleryProjectsApi", "CreateResourceAccessPetition",
                PreviewHolder.DEFAULT_INSTANCE, request -> {
                    petitions.add(request.preview.value);
                    return request.preview;
                });
    }

    private ListProjectsResponse listProjects(ListProjectsRequest request) {
        // The app's filters: owned_by==me, editor==me, shared_with==me, or display_name:<text> (a search).
        String filter = request.filter;
        List<Project2> found = select(projects, p -> {
            int role = role(p);
            return role > 0 && (filter.isEmpty()
                    || filter.equals("owned_by==me") && role == 3
                    || filter.equals("editor==me") && role >= 2
                    || filter.equals("shared_with==me") && role != 3
                    || filter.startsWith("display_name:") && p.title.toLowerCase(Locale.ROOT)
                            .contains(filter.substring("display_name:".length()).toLowerCase(Locale.ROOT)));
        }, 0);
        if (request.orderBy.equals("display_name")) {
            found.sort(Comparator.comparing(p -> p.title.toLowerCase(Locale.ROOT)));
        } else {
            // Dashboard (recent) and update-time-descending orders: latest change or visit first.
            found.sort(Comparator.comparing(p -> -touched.getOrDefault(p.name, 0L)));
        }
        int start = request.pageToken.isEmpty() ? 0 : Integer.parseInt(request.pageToken);
        int end = Math.min(found.size(), start + request.pageSize);
        MessageBuilder<ListProjectsResponse> answer = ListProjectsResponse.DEFAULT_INSTANCE.createBuilder();
        answer.instance.projects = ProtoMessage2.mutableCopy(answer.instance.projects);
        found.subList(Math.min(start, end), end).forEach(p -> answer.instance.projects.add(withDomain(p)));
        answer.instance.nextPageToken = end < found.size() ? String.valueOf(end) : "";
        return answer.build();
    }

    private Project2 updateProject(UpdateProjectRequest request) {
        // The app sends the whole project (its mask carries the project's name): the fields it edits are taken.
        Project2 stored = project(request.project.name);
        if (role(stored) < 2) {
            throw GalleryServer.error(StatusCode.PERMISSION_DENIED, "not an editor of " + stored.name);
        }
        MessageBuilder<Project2> updated = stored.toBuilder();
        updated.instance.title = request.project.title;
        updated.instance.description = request.project.description;
        updated.instance.permissionLevel = request.project.permissionLevel;
        touched.put(stored.name, System.nanoTime());
        return store(projects, stored.name, updated.build());
    }

    private Project2 createProject(Project2 request) {
        // The organisation-access switch sends an existing project's name with the level to set;
        // creating sends the new project's display name.
        Project2 existing = projects.get(request.name);
        if (existing != null) {
            if (refuseOrganisationAccess) {
                throw GalleryServer.error(StatusCode.PERMISSION_DENIED, "organisation access of " + existing.name);
            }
            MessageBuilder<Project2> updated = existing.toBuilder();
            updated.instance.permissionLevel = request.permissionLevel;
            return store(projects, existing.name, updated.build());
        }
        MessageBuilder<Project2> created = Project2.DEFAULT_INSTANCE.createBuilder();
        created.instance.name = "projects/" + GalleryServer.newId();
        created.instance.title = request.name;
        created.instance.ownerEmail = GalleryServer.caller();
        created.instance.permissionLevel = request.permissionLevel;
        MessageBuilder<Collaborator2> owner = Collaborator2.DEFAULT_INSTANCE.createBuilder();
        owner.instance.name = created.instance.name + "/collaborators/" + GalleryServer.newId();
        owner.instance.projectId = created.instance.name;
        owner.instance.permissionLevel = 3;
        owner.instance.kindCase = 2;
        owner.instance.kind = person(GalleryServer.caller());
        store(collaborators, owner.instance.name, owner.build());
        touched.put(created.instance.name, System.nanoTime());
        return store(projects, created.instance.name, created.build());
    }

    /** The organisation domain of an address, or "" when its domain is not an organisation's. */
    private String organisation(String email) {
        String domain = email.substring(email.indexOf('@') + 1).toLowerCase(Locale.ROOT);
        return organisations.contains(domain) ? domain : "";
    }

    /** The project as answered: it carries its owner's organisation domain, in createTime as the app reads it. */
    private Project2 withDomain(Project2 project) {
        MessageBuilder<Project2> answer = project.toBuilder();
        answer.instance.createTime = organisation(project.ownerEmail);
        return answer.build();
    }

    /** The caller's level on a project: 3 owner, 2 editor, 1 viewer (PermissionLevel numbers), 0 none. */
    private int role(Project2 project) {
        if (project.ownerEmail.equalsIgnoreCase(GalleryServer.caller())) {
            return 3;
        }
        for (Collaborator2 collaborator : select(collaborators, c -> c.projectId.equals(project.name), 0)) {
            if (email(collaborator).equalsIgnoreCase(GalleryServer.caller())) {
                return collaborator.permissionLevel;
            }
        }
        return 0;
    }

    /** A user as the app reads one: name (shown), title (email), ownerEmail (the person's id; here the email). */
    private static ProjectMetadata person(String email) {
        MessageBuilder<ProjectMetadata> person = ProjectMetadata.DEFAULT_INSTANCE.createBuilder();
        person.instance.name = email;
        person.instance.title = email;
        person.instance.ownerEmail = email;
        return person.build();
    }

    private static String email(Collaborator2 collaborator) {
        return collaborator.kindCase == 2 ? ((ProjectMetadata) collaborator.kind).title : "";
    }

    private Project2 project(String name) {
        Project2 project = projects.get(name);
        if (project == null) {
            throw GalleryServer.error(StatusCode.NOT_FOUND, name);
        }
        if (role(project) == 0) {
            throw GalleryServer.error(StatusCode.PERMISSION_DENIED, name);
        }
        return project;
    }

    private Collaborator2 collaborator(String name) {
        Collaborator2 collaborator = collaborators.get(name);
        if (collaborator == null) {
            throw GalleryServer.error(StatusCode.NOT_FOUND, name);
        }
        return collaborator;
    }

    /** The values that pass, in stored order, at most limit of them (0: all). */
    private static <T> List<T> select(Map<String, T> map, Predicate<T> test, int limit) {
        synchronized (map) {
            return map.values().stream().filter(test).limit(limit > 0 ? limit : Long.MAX_VALUE)
                    .collect(Collectors.toCollection(ArrayList::new));
        }
    }

    private static <T> T store(Map<String, T> map, String name, T value) {
        map.put(name, value);
        return value;
    }
}
