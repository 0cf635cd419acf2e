package unnamed;

/** Token work for the selected account: the token service paired with the account controller. */
public final class AccountTokenManager {
    private final AccountTokenService tokenService;
    private final AccountController accountController;

    public AccountTokenManager(AccountTokenService tokenService, AccountController accountController) {
        this.tokenService = tokenService;
        this.accountController = accountController;
    }
}
