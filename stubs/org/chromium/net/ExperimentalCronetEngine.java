// Stand-in for Cronet's org.chromium.net.ExperimentalCronetEngine and its Builder; only building
// an engine for a context is used.
package org.chromium.net;

import android.content.Context;

public class ExperimentalCronetEngine extends CronetEngine {
    public static class Builder {
        public Builder(Context context) {
        }

        public ExperimentalCronetEngine build() {
            return new ExperimentalCronetEngine();
        }
    }
}
