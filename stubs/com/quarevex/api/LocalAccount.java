// Part of the stand-in for the app maker's sign-in client (com.quarevex.api); that client and its server are
// not served here. Signing in makes a local account on this device: a PersonInfo (JSON) under "userinfo" and a
// token under "user_token" in the default SPUtils store, the keys com.common.constant.Constant names.
package com.quarevex.api;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.common.bean.PersonInfo;
import com.google.gson.Gson;

import java.util.UUID;

final class LocalAccount {
    static final String KEY_USER_INFO = "userinfo";
    static final String KEY_USER_TOKEN = "user_token";

    private LocalAccount() {
    }

    /** Signs in the local account (kept if one exists) and reports success on the main thread. */
    static void signIn(LoginListener listener) {
        SPUtils sp = SPUtils.getInstance();
        String token = sp.getString(KEY_USER_TOKEN, "");
        if (token.isEmpty()) {
            token = "local-" + UUID.randomUUID();
            PersonInfo user = new PersonInfo();
            user.setNickname("本机用户");
            user.setToken(token);
            sp.put(KEY_USER_INFO, new Gson().toJson(user));
            sp.put(KEY_USER_TOKEN, token);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess("local"));
    }
}
