package unnamed;

/** Sign-in data sent beside the email address of a signed-in account (its Gaia id). */
public final class LoginInfo {
    public final String loginData;

    LoginInfo(String loginData) {
        this.loginData = loginData;
    }

    public static LoginInfoBuilder newBuilder() {
        return new LoginInfoBuilder();
    }
}
