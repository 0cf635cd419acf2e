/*
 * build with no loginData set gives a LoginInfo whose loginData is null.
 */
package unnamed;

/** Builds a LoginInfo. */
public final class LoginInfoBuilder {
    private String loginData;

    public final void setLoginData(String loginData) {
        this.loginData = loginData;
    }

    public final LoginInfo build() {
        return new LoginInfo(loginData);
    }
}
