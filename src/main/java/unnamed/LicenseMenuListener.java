package unnamed;

/** Told when the preference it is set on is clicked. */
public interface LicenseMenuListener {
    void open();
}
