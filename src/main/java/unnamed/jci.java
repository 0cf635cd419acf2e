package unnamed;

import java.io.IOException;

/** Bytes that do not hold a message of the expected class. */
public class jci extends IOException {
    public jci(String message) {
        super(message);
    }

    public jci(String message, Throwable cause) {
        super(message, cause);
    }
}
