/*
 * Converts between ProjectMetadata and Settings2 in both directions through the EnumMapper hooks.
 * Settings2.id pairs with ownerEmail, displayName with name, email with title and avatarUrl with
 * avatarUrl; status is copied as is. getInstance creates the single instance lazily on its first
 * call.
 */
package unnamed;

public final class ProtoConverter extends EnumMapper {

    private static ProtoConverter instance;

    @Override
    protected final Object fromSnapshot(Object o) {
        Settings2 settings2 = (Settings2) o;
        // Before writing, a builder already marked built goes through copyOnWrite and is reset.
        MessageBuilder builder = ProjectMetadata.DEFAULT_INSTANCE.newBuilder();
        String id = settings2.id;
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        ProjectMetadata projectMetadata = (ProjectMetadata) builder.instance;
        // Each string is required: the getClass calls throw NullPointerException on null before
        // build runs.
        id.getClass();
        projectMetadata.ownerEmail = id;
        String displayName = settings2.displayName;
        displayName.getClass();
        projectMetadata.name = displayName;
        String email = settings2.email;
        email.getClass();
        projectMetadata.title = email;
        String avatarUrl = settings2.avatarUrl;
        avatarUrl.getClass();
        projectMetadata.avatarUrl = avatarUrl;
        projectMetadata.status = settings2.status;
        return (ProjectMetadata) builder.build();
    }

    public static ProtoConverter getInstance() {
        if (instance == null) {
            instance = new ProtoConverter();
        }
        return instance;
    }

    @Override
    protected final Object toSnapshot(Object o) {
        ProjectMetadata projectMetadata = (ProjectMetadata) o;
        MessageBuilder builder = Settings2.DEFAULT_INSTANCE.newBuilder();
        String displayName = projectMetadata.name;
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        Settings2 settings2 = (Settings2) builder.instance;
        displayName.getClass();
        settings2.displayName = displayName;
        String email = projectMetadata.title;
        email.getClass();
        settings2.email = email;
        String avatarUrl = projectMetadata.avatarUrl;
        avatarUrl.getClass();
        settings2.avatarUrl = avatarUrl;
        String id = projectMetadata.ownerEmail;
        id.getClass();
        settings2.id = id;
        settings2.status = projectMetadata.status;
        return (Settings2) builder.build();
    }
}
