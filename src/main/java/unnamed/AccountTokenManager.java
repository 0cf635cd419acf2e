package unnamed;

/** Gets auth tokens from the token service for the account the controller has selected. */
public final class AccountTokenManager {
    private final AccountTokenService tokenService;
    private final AccountController accountController;

    public AccountTokenManager(AccountTokenService tokenService, AccountController accountController) {
        this.tokenService = tokenService;
        this.accountController = accountController;
    }
}
