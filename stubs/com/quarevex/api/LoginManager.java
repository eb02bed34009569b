// Stand-in for the app maker's interactive sign-in (com.quarevex.api.LoginManager); that client, its sign-in
// screens and its server are not served here. It signs in a local account on this device and always calls back
// on the main thread.
package com.quarevex.api;

public final class LoginManager {
    private LoginManager() {
    }

    public static void login(LoginListener listener) {
        LocalAccount.signIn(listener);
    }
}
