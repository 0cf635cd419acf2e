package unnamed;

/** How a feature highlight's target pulses. The app never picks one, so the default pulse is used. */
public enum PulseAnimationType {
}
