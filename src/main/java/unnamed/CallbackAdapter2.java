/*
 * Adapts a generic result callback to one LoadCallback method, and the constructor overload fixes
 * which one: no marker gives onTopN, a byte[] marker gives onLive, and a char[] marker gives
 * onDevice.
 */
package unnamed;

final class CallbackAdapter2 implements ResultCallback {
    private final int kind;
    private final LoadCallback callback;

    @Override
    public final void onResult(Object result) {
        switch (this.kind) {
            case 0:
            this.callback.onTopN((TopNResult)result); 
            break;

            case 1:
            this.callback.onLive((LiveResult)result);
            break;

            default:
            this.callback.onDevice((DeviceResult)result); 
            break;
        }
    }

    public CallbackAdapter2(LoadCallback callback) {
        this.kind = 0;
        this.callback = callback;
    }

    /**
     * The marker is never stored; it only selects this overload, so callers pass a typed null.
     */
    public CallbackAdapter2(LoadCallback callback, byte[] marker) {
        this.kind = 1;
        this.callback = callback;
    }

    public CallbackAdapter2(LoadCallback callback, char[] marker) {
        this.kind = 2;
        this.callback = callback;
    }
}
