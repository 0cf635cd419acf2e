package unnamed;

/** How the sign-in layout continues with an account (ContinueCallback). */
public interface SignInLayoutArgs {
    void continueWith(Object account);
}
