// Stand-in for the app maker's sign-in client callback (com.quarevex.api.LoginListener); that client and its
// server are not served here.
package com.quarevex.api;

public interface LoginListener {
    void onSuccess(String msg);

    void onFailure(String msg);
}
