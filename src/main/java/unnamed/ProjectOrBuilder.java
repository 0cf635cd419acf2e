/*
 * Marker interface that Project2 implements, adding nothing to MessageLiteOrBuilder.
 */
package unnamed;

public interface ProjectOrBuilder extends MessageLiteOrBuilder {
}
