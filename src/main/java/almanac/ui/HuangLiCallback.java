/*
 * Passes almanac results from MyHuangLiUtils to the HuangLiFragment it wraps. getData casts the
 * payload and calls onHuangLiLoaded, which stores it on the fragment and asks the fragment to post
 * the UI update; errors are only logged.
 */
package almanac.ui;

import com.blankj.utilcode.util.LogUtils;
import com.common.bean.HuangLiBean;
import com.common.huangli.MyHuangLiUtils;

import app.util.EmptyUtils;

public class HuangLiCallback implements MyHuangLiUtils.HuangliListener {

    private final HuangLiFragment fragment;

    public HuangLiCallback(HuangLiFragment fragment) {
        this.fragment = fragment;
    }

    public void onHuangLiLoaded(HuangLiBean huangLiBean) {
        // Stored before the null check, so a null result also clears the bean the fragment would
        // save.
        fragment.huangLiBean = huangLiBean;
        if (EmptyUtils.isNull(fragment.huangLiBean)) {
            return;
        }

        try {
            fragment.postHuangLiUi( fragment.huangLiBean);
        } catch (Exception e) {
            LogUtils.e("AlmanacFragment", "updateHuangLiUi error===" + e);
        }
    }

    @Override
    public void getData(Object o) {
        onHuangLiLoaded((HuangLiBean) o);
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.d("AlmanacFragment", "onError=数据异常，请重启应用\n" + e);
    }
}
