/*
 * Relays a successful login to its MineFragment, which rereads the stored user and redraws the
 * profile header; failures do nothing.
 */
package almanac.ui;

import com.quarevex.api.LoginListener;

public class LoginCallback implements LoginListener {
    private final MineFragment mineFragment;

    public LoginCallback(MineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    @Override
    public void onFailure(String payload) {

    }

    @Override
    public void onSuccess(String msg) {
        MineFragment.refreshProfile(mineFragment);
    }
}
