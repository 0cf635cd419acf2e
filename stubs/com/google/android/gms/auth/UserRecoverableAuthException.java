// Stand-in for Google Play services' UserRecoverableAuthException: a token request the user can
// fix by running the carried intent. The token stand-in (GoogleAuthHelper) never throws it.
package com.google.android.gms.auth;

import android.content.Intent;

public class UserRecoverableAuthException extends Exception {
    private final Intent intent;

    public UserRecoverableAuthException(String message, Intent intent) {
        super(message);
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent == null ? null : new Intent(intent);
    }
}
