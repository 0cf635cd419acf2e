/*
 * Process-wide flag, starting true, that PrototypeListener toggles to control hotspot animations.
 */
package unnamed;

final class ImmersiveState {
    static boolean immersive = true;
}
