package unnamed;

/** Where the startup metric config comes from. */
public interface StartupConfigSource {
}
