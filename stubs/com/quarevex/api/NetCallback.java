// Stand-in for the app maker's server client callback (com.quarevex.api.NetCallback); that client and its
// server are not served here.
package com.quarevex.api;

public interface NetCallback<T> {
    void onSucc(T data);

    void onError(String err);
}
