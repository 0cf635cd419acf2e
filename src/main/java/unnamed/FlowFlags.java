package unnamed;

/** Whether a collection shows its prototype flows. */
public final class FlowFlags {
    public static boolean enabled() {
        return true;
    }

    private FlowFlags() {
    }
}
