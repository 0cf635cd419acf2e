/*
 * Mutable holder for the two values an ExpressSignInSpec is made from.
 */
package unnamed;

public final class ExpressSignInSpecBuilder<AccountT> {
    public ExpressSignInFeatures features;
    public ControllerHolder onContinueListener;
}
