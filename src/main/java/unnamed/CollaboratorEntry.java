package unnamed;

/** Metadata used by the Collaborators UI. */
public interface CollaboratorEntry extends MetadataSource, Keyed {}
