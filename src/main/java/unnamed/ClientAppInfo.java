package unnamed;

/** Who is asking, as logged events name it: the device and the app. */
public final class ClientAppInfo {
    public final String deviceName;
    public final String appName;

    public ClientAppInfo(String deviceName, String appName) {
        this.deviceName = deviceName;
        this.appName = appName;
    }
}
