package unnamed;

/** Where a date came from: the device or an account. At most one is set; both are null when the source is unknown. */
public final class DateSource {
    public final DeviceSource device;
    public final DateSourceValue account;

    public DateSource(DeviceSource device, DateSourceValue account) {
        this.device = device;
        this.account = account;
    }

    public static DateSource ofDevice(DeviceSource device) {
        return new DateSource(device, null);
    }

    public static DateSource ofAccount(DateSourceValue account) {
        return new DateSource(null, account);
    }
}
