/*
 * Collects an id and a container type; build() passes them to a new BooleanCubeParcelable, with
 * null for any left unset.
 */
package unnamed;

/** Builds a ParcelableItem in its parcelable form. */
public class ParcelableItemBuilder {
    public String id;
    private ContainerType containerType;

    public final void setContainerType(ContainerType containerType) {
        this.containerType = containerType;
    }

    public ParcelableItem build() {
        return new BooleanCubeParcelable(id, containerType);
    }
}
