/*
 * Groups the providers the sign-in analytics tasks look up, one field per kind of event, so a task
 * reads only the field for its own kind.
 */
package unnamed;

import javax.inject.Provider;

/** The handlers the sign-in analytics tasks forward to, one per kind of event. */
final class SignInComponents {
    public final Provider<AnalyticsEventHandler> accountEventHandler;
    public final Provider<AnalyticsEventHandler> accountActionHandler;
    public final Provider<AnalyticsEventHandler> categoryEventHandler;
    public final Provider<AnalyticsEventHandler> twoFieldEventHandler;
    public final Provider<AnalyticsEventHandler> threeFieldEventHandler;
    public final Provider<AnalyticsEventHandler> fourFieldEventHandler;
    public final Provider<AnalyticsEventHandler> valueEventHandler;
    public final Provider<AnalyticsEventHandler> valueLabelEventHandler;

    /** One handler takes every kind of event. */
    SignInComponents(Provider<AnalyticsEventHandler> handler) {
        // All eight fields hold the same provider, so a lookup through any of them reaches that
        // one provider; changing the handler for one kind means giving the constructor more
        // providers.
        accountEventHandler = handler;
        accountActionHandler = handler;
        categoryEventHandler = handler;
        twoFieldEventHandler = handler;
        threeFieldEventHandler = handler;
        fourFieldEventHandler = handler;
        valueEventHandler = handler;
        valueLabelEventHandler = handler;
    }
}
