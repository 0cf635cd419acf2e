/*
 * Single-constant enum naming a circular crop, which image loader builders accept as a
 * post-processor.
 */
package unnamed;

public enum AvatarTransform {
    CIRCLE_CROP
}
