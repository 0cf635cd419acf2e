package unnamed;

/**
 * The configurations of the frame-rate metric ProjectModuleFactory id 2 builds; the service gets
 * them through a lazy provider and nothing reads members of them here.
 */
public final class FrameRateConfig {
}
