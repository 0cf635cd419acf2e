/*
 * Pairs a continue listener with a features value and gives value equality over both. equals and
 * hashCode require both fields to be non-null. toString labels the listener
 * onContinueWithAccountListenerWithAsyncCallback.
 */
package unnamed;

public final class ExpressSignInSpec<AccountT> {

    public ControllerHolder onContinueListener;
    public ExpressSignInFeatures features;

    public ExpressSignInSpec() {
    }

    public ExpressSignInSpec(ControllerHolder onContinueListener, ExpressSignInFeatures features) {
        this.onContinueListener = onContinueListener;
        this.features = features;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ExpressSignInSpec)) {
            return false;
        }
        ExpressSignInSpec other = (ExpressSignInSpec) obj;
        return this.onContinueListener.equals(other.onContinueListener) && this.features.equals(other.features);
    }

    @Override
    public final int hashCode() {
        // The listener hash is XORed with 1000003 and multiplied by it, then XORed with the
        // features hash.
        return ((this.onContinueListener.hashCode() ^ 1000003) * 1000003) ^ this.features.hashCode();
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.onContinueListener);
        String valueOf2 = String.valueOf(this.features);
        // 77 is exactly the length of the literal text around the two values.
        StringBuilder sb = new StringBuilder(String.valueOf(valueOf).length() + 77 + String.valueOf(valueOf2).length());
        sb.append("ExpressSignInSpec{onContinueWithAccountListenerWithAsyncCallback=");
        sb.append(valueOf);
        sb.append(", features=");
        sb.append(valueOf2);
        sb.append("}");
        return sb.toString();
    }

}
