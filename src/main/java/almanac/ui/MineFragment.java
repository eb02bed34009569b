/*
 * Drives the profile and settings screen. initData wires each row to a handler that opens an
 * activity, the cache row to a confirm dialog, and the nickname to the login flow. updateUserInfo
 * redraws the header on every onResume and, through LoginCallback and refreshProfile, after a
 * successful login. The nickname text doubles as the login state: updateUserInfo writes the 登录/注册
 * label when logged out, and onLoginClick only starts LoginManager.login while that exact label is
 * showing.
 */
package almanac.ui;

import app.ui.binding.FragmentSettingBinding;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.common.base.ui.BaseFragment;
import com.common.base.ui.CustomDialog;
import com.common.bean.PersonInfo;
import com.common.util.AppUtils;
import com.quarevex.api.LoginManager;
import com.quarevex.purecalendar.App;
import com.quarevex.purecalendar.R;
import com.quarevex.purecalendar.discovery.activity.AboutUsActivity;
import com.quarevex.purecalendar.discovery.activity.FeedbackActivity;
import com.quarevex.purecalendar.discovery.activity.NotifySettingActivity;
import com.quarevex.purecalendar.discovery.activity.SettingActivity;
import com.quarevex.purecalendar.discovery.activity.YinsiSettingActivity;
import com.quarevex.purecalendar.remind.activity.RemindActivity;

public class MineFragment extends BaseFragment<FragmentSettingBinding> {

    public MineFragment() {
        // Required empty public constructor
    }

    @Override
    public void destroyAdOnDestroyView() {

    }

    @Override
    public void initData(View rootView, Bundle savedInstanceState) {

        binding.notifyLayout.setOnClickListener(this::onNotifyClick);
        binding.privacyLayout.setOnClickListener(this::onPrivacyClick);
        binding.feedbackLayout.setOnClickListener(this::onFeedbackClick);
        binding.cacheClearLayout.setOnClickListener(this::onClearDataClick);
        // The about-us and remind handlers are static and need no fragment state, so they are
        // bound as MineFragment:: references.
        binding.aboutUsLayout.setOnClickListener(MineFragment::onAboutUsClick);
        binding.alarmButton.setOnClickListener(MineFragment::onRemindClick);
        binding.setLayout.setOnClickListener(this::onSettingClick);
        binding.nickNameText.setOnClickListener(this::onLoginClick);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads the login state each time the screen returns to the foreground, so the header
        // matches AppUtils' current user.
        updateUserInfo();
    }

    private void onSettingClick(View v) {
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }

    // Only starts the login flow while the user is logged out
    private void onLoginClick(View v) {
        if("登录/注册".equals(binding.nickNameText.getText().toString())){
            // A fresh LoginCallback holds this fragment and redraws the header on success.
            LoginManager.login(new LoginCallback(this));
        }
    }

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public FragmentSettingBinding getLayoutId(LayoutInflater inflater) {
        return FragmentSettingBinding.inflate(inflater);
    }

    private void onNotifyClick(View view) {
        startActivity(new Intent(getActivity(), NotifySettingActivity.class));
    }

    private void onPrivacyClick(View view) {
        startActivity(new Intent(getActivity(), YinsiSettingActivity.class));
    }

    private void onFeedbackClick(View view) {
        startActivity(new Intent(getActivity(), FeedbackActivity.class));
    }

    private void onClearDataClick(View view) {
        // The message comes from a string resource; the dialog's buttons route to the static
        // onClearConfirm and onClearCancel.
        showClearDialog(getString(R.string.delete_notice2));
    }

    public static void onAboutUsClick(View view) {
        ActivityUtils.startActivity(AboutUsActivity.class);
    }

    public void showClearDialog(String str) {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setMessage(str);
        builder.setTitle(R.string.delete_data);
        builder.setPositiveButton(getResources().getString(R.string.confirm),
                (dia, which) -> onClearConfirm(dia, which));
        builder.setNegativeButton(getResources().getString(R.string.cancel),
                (dia, which) -> onClearCancel(dia, which));
        builder.create().show();
    }

    public static void onClearConfirm(DialogInterface dialogInterface, int i) {
        ToastUtils.showShort(R.string.clear_finished);
        dialogInterface.dismiss();
    }

    public static void onClearCancel(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    public static void onRemindClick(View view) {
        ActivityUtils.startActivity(RemindActivity.class);
    }

    public final void updateUserInfo() {
        // The logged-out branch resets the avatar and both texts, so switching from a logged-in
        // state leaves no stale nickname.
        if(AppUtils.isNoLogin()){
            binding.avatarImage.setImageResource(R.mipmap.icon_avatar);
            // Must match the string onLoginClick compares against, or tapping the name stops
            // starting the login.
            binding.nickNameText.setText("登录/注册");
            binding.nickDescText.setText("登录注册，体验更多内容");
        }else {
            PersonInfo personInfo = AppUtils.getUser();
            // Loads through the application context, so the request is not tied to this fragment's
            // lifecycle. skipMemoryCache bypasses Glide's in-memory cache, so each refresh loads
            // the avatar again, and the default icon shows if loading fails.
            Glide.with(App.getInstance())
                    .asBitmap()
                    .load(personInfo.getAvatar())
                    .skipMemoryCache(true)
                    .error(R.mipmap.icon_avatar)
                    .into(binding.avatarImage);

            binding.nickNameText.setText(personInfo.getNickname());
            binding.nickDescText.setText("开始尽情体验吧");
        }
    }

    /**
     * Static entry that LoginCallback uses to redraw the header after login.
     */
    public static void refreshProfile(MineFragment fragment) {
        fragment.updateUserInfo();
    }

}
