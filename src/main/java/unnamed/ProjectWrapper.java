/*
 * Pairs a Project2 with a mutable list of Collaborator2 and adds parcel writing, equality and
 * hashing. Equality and hashing use the project, the collaborators and the inherited dirty flag.
 * The key is the project name. getMetadata builds a Spacing message from that key once and caches
 * it. addCollaborators drops cachedKey and cachedIds whenever it appends.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class ProjectWrapper extends BaseItem implements Parcelable {

    public static final Comparator<MessageOrBuilder> ORDERING = (Comparator<MessageOrBuilder>) (Comparator) new AnnotationDepthComparator((boolean[]) null);
    public static final Parcelable.Creator<ProjectWrapper> CREATOR = (Parcelable.Creator<ProjectWrapper>) (Parcelable.Creator) new ParcelableCreator((float[]) null);
    public List<Collaborator2> collaborators;
    private ProtoKey cachedProto;
    public Set<String> cachedIds;
    public String cachedKey;
    public Project2 project;

    public ProjectWrapper(ProjectOrBuilder projectData, Collection<? extends MessageOrBuilder> collection) {
        // castProto converts either a message or a builder to Project2.
        project = ProtoTransport.castProto(projectData, Project2.class);
        collaborators = new ArrayList<>();
        // A null collection leaves the collaborator list empty rather than null.
        if (collection != null) {
            collaborators.addAll(ProtoTransport.castProtoList(collection, Collaborator2.class));
        }
        name = null;
    }

    public static ProjectBuilder newBuilder() {
        return new ProjectBuilder();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ProjectWrapper)) {
            return false;
        }
        ProjectWrapper wrapper = (ProjectWrapper) object;
        // Ignores name and the cached fields, so wrappers that differ only there compare equal.
        return this.dirty == wrapper.dirty
                && this.project.equals(wrapper.project)
                && this.collaborators.equals(wrapper.collaborators);

    }

    public final String getDescription() {
        return project.description;
    }

    @Override
    public final ProtoKey getMetadata() {
        // Built on the first call only; later calls return the same message.
        if (cachedProto == null) {
            MessageBuilder builder = Spacing.DEFAULT_INSTANCE.newBuilder();
            String entryKey = getKey();
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            Spacing spacing = (Spacing) builder.instance;
            entryKey.getClass();
            spacing.a |= 1;
            spacing.b = entryKey;
            cachedProto = builder.build();
        }
        return cachedProto;
    }

    public final String getTitle() {
        return project.title;
    }

    @Override
    public final int hashCode() {
        ProtoMessage2 project = this.project;
        // A memoizedHashCode of 0 means not yet computed. It is then computed through
        // HashStrategies and stored back on the project.
        int hash = project.memoizedHashCode;
        if (hash == 0) {
            hash = HashStrategies.INSTANCE.schemaFor(project).hashOf(project);
            project.memoizedHashCode = hash;
        }
        int collabHash = collaborators.hashCode();
        int dirtyFactor;
        if (dirty) {
            dirtyFactor = 3;
        } else {
            dirtyFactor = 0;
        }
        // Mixes the project hash, the collaborator hash and the dirty flag with the multiplier
        // 1000003. Toggling dirty changes only the final XOR term, by 3.
        return (((((hash ^ 1000003) * 1000003) ^ collabHash) * 1000003) ^ dirtyFactor);
    }

    public final void addCollaborators(List<Collaborator2> collaborators) {
        if (collaborators != null) {
            // Appends only when at least one given item is absent. It then clears cachedKey and
            // cachedIds so that both are rebuilt.
            if (!this.collaborators.containsAll(collaborators)) {
                this.collaborators.addAll(collaborators);
                cachedKey = null;
                cachedIds = null;
            }
        }
    }

    public final void setProject(ProjectOrBuilder projectData) {
        // Throws on null. cachedProto is not touched here.
        projectData.getClass();
        project = ProtoTransport.castProto(projectData, Project2.class);
    }

    @Override
    public final String toString() {
        return String.format(Locale.ENGLISH, "ProjectWrapper{project=%s (%s), collaborators=%s}",
                new Object[]{project.name, project.title, collaborators});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int describeContents) {
        // Writes collaborators, project, name, and dirty as 1 or 0, in that order. A reader must
        // take them back in the same order.
        ProtoTransport.writeProtoList(parcel, collaborators);
        ProtoTransport.writeProto(parcel, project);
        parcel.writeString(name);
        parcel.writeInt(dirty ? 1 : 0);
    }

    @Override
    public final String getKey() {
        return project.name;
    }
}
