package unnamed;

import javax.inject.Provider;

/**
 * What the sign-in flow's queued analytics tasks run against. The components are looked up only
 * when a task runs; taskPending stays true while a task is queued and not yet finished.
 */
final class SignInComponentHolder {
    public final Provider<SignInComponents> components;
    public volatile boolean taskPending;

    SignInComponentHolder(Provider<SignInComponents> components) {
        this.components = components;
    }
}
