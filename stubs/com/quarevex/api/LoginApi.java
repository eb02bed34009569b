// Stand-in for the app maker's silent sign-in (com.quarevex.api.LoginApi); that client and its server are not
// served here. It signs in a local account on this device and always calls back on the main thread.
package com.quarevex.api;

public final class LoginApi {
    private LoginApi() {
    }

    public static void autoLogin(LoginListener listener) {
        LocalAccount.signIn(listener);
    }
}
