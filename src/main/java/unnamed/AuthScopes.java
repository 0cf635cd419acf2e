package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The OAuth scopes the app asks tokens for. */
public final class AuthScopes {
    public static final List<String> SCOPES = Collections.unmodifiableList(Arrays.asList(
            "https://www.googleapis.com/auth/userinfo.email",
            "https://www.googleapis.com/auth/peopleapi.readonly"));

    private AuthScopes() {}
}
