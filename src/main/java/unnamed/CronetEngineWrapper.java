package unnamed;

import javax.inject.Provider;

import org.chromium.net.CronetEngine;

/** The Cronet engine a transport sends through, kept as its provider so it is built on first use. */
public final class CronetEngineWrapper {
    public final Provider<CronetEngine> engineProvider;

    public CronetEngineWrapper(Provider<CronetEngine> engineProvider) {
        this.engineProvider = engineProvider;
    }
}
