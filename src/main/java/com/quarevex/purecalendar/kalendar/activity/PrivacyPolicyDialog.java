/*
 * Shows the privacy-policy prompt as a dialog-sized activity that the user must answer with agree
 * or disagree. The body text comes from a string resource, then initPolicyText passes the same
 * view to TextSpanUtil with colored segments whose bracketed titles open the user agreement,
 * privacy policy and SDK document screens. Agreeing stores IS_FIRST_IN as false, initializes
 * UmengUtils and finishes with result 777. Disagreeing finishes with 888 and stores nothing, so
 * the caller tells the two answers apart by result code.
 */
package com.quarevex.purecalendar.kalendar.activity;

import databinding.PrivacyPolicyDialogBinding;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;

import com.common.base.ui.BaseActivity;
import com.common.base.ui.Ui;
import com.common.umeng.UmengUtils;
import com.common.util.TextSpanUtil;
import com.quarevex.purecalendar.App;
import com.quarevex.purecalendar.R;
import com.quarevex.purecalendar.discovery.activity.PrivacyPolicyActivity;
import com.quarevex.purecalendar.discovery.activity.UserAgrementActivity;

import java.util.ArrayList;

import app.util.SpUtils;

public class PrivacyPolicyDialog extends BaseActivity<PrivacyPolicyDialogBinding> {

    @Override
    public PrivacyPolicyDialogBinding getLayoutId() {
        return PrivacyPolicyDialogBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setContentViewBefore() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //宽度填充父容器
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        binding.tvAgree.setOnClickListener(v -> onAgreeClick(v));
        binding.tvDisagree.setOnClickListener(v -> onDisagreeClick(v));

        String content = getString(R.string.privacy_policy_msg);
        Ui.setText(binding.tvContent, toHalfWidth(content));
        binding.tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        initPolicyText();
    }

    // converts full-width characters to their half-width forms
    public static String toHalfWidth(String data) {
        char[] chars = data.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == '\u3000') {
                chars[i] = ' ';
            } else if (chars[i] > '\uFF00' && chars[i] < '\uFF5F') {
                chars[i] = (char) (chars[i] - 65248);
            }
        }
        return new String(chars);
    }


    private void onDisagreeClick(View v) {
        setResult(888);
        finish();
    }

    private void onAgreeClick(View v) {
        SpUtils.getInstance().put("IS_FIRST_IN", false);
        boolean debug = false;
        UmengUtils.init(App.getInstance(), debug);
        setResult(777);
        finish();
    }

    /**
     * The empty override consumes the back key, so the dialog closes only through agree or
     * disagree.
     */
    @Override
    public void onBackPressed() {
    }


    public final void initPolicyText() {

        // The three lists are filled in parallel with six entries each, so entry i of
        // colorStringList goes with colorList[i] and sizeList[i]. The bracketed titles sit at
        // indices 1, 3 and 5, take the second color and match the cases in onPolicyLinkClick.
        // Inserting a segment shifts all of those positions.
        ArrayList<String> colorStringList = new ArrayList<>();
        ArrayList<Integer> colorList = new ArrayList<>();
        ArrayList<Float> sizeList = new ArrayList<>();

        colorStringList.add("请您使用前充分阅读我们的");
        colorStringList.add("《用户协议》");
        colorStringList.add("和");
        colorStringList.add("《隐私策略》");
        colorStringList.add("，需要使用的个人信息说明如下：\n" +
                "1、当您使用本应用或应用后台运行时，我们会收集您的设备型号、软件系统版本、获取软件安装列表、Mac地址、唯一设备标识符(IMEI、IMSI、Android_ID、IDFA)、IP、设备序列号来标识唯一用户，从而进行统计分析以 便我们为您提供信息展示的最优方案；\n" +
                "2、电话设备：我们会申请电话/设备权限，收集设备识别码相关信息，用于信息推送和安全风控；拒绝该权限，将影响推送的准确度和账户安全状态的提示；\n" +
                "3、存储权限：当您使用黄历、阅读功能时，我们需要申请存储权限，以通过写入本地缓存的方式存储应用的 相关数据，以保证您的使用记录信息不会丢失，并降低流量消耗；\n" +
                "4、位置信息：为了为用户提供实时天气查询服务。本应用需要获取您的位置权限，我们会请求您授权位置权限。 如果您拒绝授权，将无法为您实时提供当前所在位置区域的天气资讯。\n" +
                "5、我们使用的SDK技术，由合作第三方机构提供，我们仅能知悉其要求获得授权的权限（IMEI、IMSI、MAC地址、\n" +
                "获取软件安装列表），其使用目的范围方式详见");
        colorStringList.add("《SDK技术说明文档》");


        colorList.add(0xff3D3D3D);
        colorList.add(0xff4898FC);
        colorList.add(0xff3D3D3D);
        colorList.add(0xff4898FC);
        colorList.add(0xff3D3D3D);
        colorList.add(0xff4898FC);

        sizeList.add(14f);
        sizeList.add(14f);
        sizeList.add(14f);
        sizeList.add(14f);
        sizeList.add(14f);
        sizeList.add(14f);

        TextSpanUtil.setText(this, binding.tvContent, colorStringList, colorList, sizeList, position -> {
            onPolicyLinkClick(position);
        });
    }

    /**
     * Cases 1, 3 and 5 are the indices of the three bracketed titles in colorStringList; any other
     * position matches no case and does nothing.
     */
    private void onPolicyLinkClick(int position) {
        switch (position) {
            case 1:
                startActivity(new Intent(this, UserAgrementActivity.class));
                break;
            case 3:
                startActivity(new Intent(this, PrivacyPolicyActivity.class));
                break;
            case 5:
                startActivity(new Intent(this, SdkPolicyActivity.class));
                break;
        }
    }
}
