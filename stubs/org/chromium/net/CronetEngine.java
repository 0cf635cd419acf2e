// Stand-in for Cronet's org.chromium.net.CronetEngine (the Chromium network stack as an HTTP
// client). The app only builds one and hands it to the people client's transport.
package org.chromium.net;

public abstract class CronetEngine {
}
