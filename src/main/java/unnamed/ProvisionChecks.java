package unnamed;

/** Another name callers use for Preconditions. */
public final class ProvisionChecks extends Preconditions {
    private ProvisionChecks() {
    }
}
