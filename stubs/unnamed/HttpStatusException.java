// Stand-in for ExoPlayer's HTTP invalid response code exception.
package unnamed;

import java.io.IOException;

/** A video request that the server answered with an error status (403 once a signed URL expires). */
final class HttpStatusException extends IOException {
    final int responseCode;

    HttpStatusException(int responseCode) {
        super("Response code: " + responseCode);
        this.responseCode = responseCode;
    }
}
