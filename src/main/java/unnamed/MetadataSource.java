/*
 * Supplies the proto whose type VisualElementLogger turns into a style entry.
 */
package unnamed;

public interface MetadataSource {

    ProtoKey getMetadata();
}
