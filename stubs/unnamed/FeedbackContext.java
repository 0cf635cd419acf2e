// Stand-in for the Google Play services feedback client of an app (see Feedbacks).
package unnamed;

public final class FeedbackContext {
    /** The package the reports come from. */
    public final String config;

    FeedbackContext(String config) {
        this.config = config;
    }
}
