package unnamed;

/** Marks a date as coming from the device; it carries nothing else. */
public final class DeviceSource {
    private DeviceSource() {
    }

    public static DeviceSource create() {
        return new DeviceSource();
    }
}
