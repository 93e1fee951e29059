/*
 * Settings screen: initViews wires three entries to onClick, and onResume re-reads the stored user
 * each time the screen shows, hiding account security and logout when there is none. Logout goes
 * through LoginPresenter, which reports back via onShown, onHidden and the three logout outcomes.
 */
package com.lormevo.sysatia.ui.mine.setting;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import cn.jpush.im.android.api.JMessageClient;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.ToolbarActivity;
import com.lormevo.sysatia.ui.login.presenter.LoginPresenter;
import com.lormevo.sysatia.ui.login.view.LogoutView;
import com.lormevo.sysatia.ui.userinfo.AccountSafeActivity;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.SpUtils;
import com.lormevo.sysatia.util.ToastUtils;
import com.lormevo.sysatia.util.UserHelper;

/**
 * 设置: feedback for everyone; account security and logout while a user is logged in. Logout ends
 * the session on the server, then forgets the user here, in "user_info" and in chat.
 */
public class SettingActivity extends ToolbarActivity implements LogoutView, View.OnClickListener {

    private View accountSafe;
    private View logout;
    /**
     * Created in initData with this activity as its LogoutView.
     */
    private LoginPresenter presenter;

    @Override
    public Toolbar getToolbar() {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    @Override
    public int getTitleRes() {
        return R.string.mine_lbl_setting;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void beforeCreate() {
        checkLoginOnRestart = false;
    }

    @Override
    public void initViews() {
        accountSafe = findViewById(R.id.setting_account_safe);
        logout = findViewById(R.id.setting_logout);
        accountSafe.setOnClickListener(this);
        logout.setOnClickListener(this);
        findViewById(R.id.setting_feedback).setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter = new LoginPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, so coming back after logging in or out elsewhere updates
        // which entries show.
        userInfo = UserHelper.getUserInfo();
        int visibility = userInfo == null ? View.GONE : View.VISIBLE;
        accountSafe.setVisibility(visibility);
        logout.setVisibility(visibility);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_account_safe:
                IntentUtils.startActivity(this, AccountSafeActivity.class);
                break;
            case R.id.setting_feedback:
                IntentUtils.startActivity(this, FeedBackActivity.class);
                break;
            case R.id.setting_logout:
                // userInfo is not null here: the logout entry is GONE whenever onResume found no
                // user, so it cannot be tapped.
                presenter.logout(userInfo.getUserId());
                break;
        }
    }

    @Override
    public void onShown() {
        // LogoutView's show and hide hooks map onto the loading dialog.
        loadingDialog.show();
    }

    @Override
    public void onHidden() {
        loadingDialog.dismiss();
    }

    @Override
    public void onLogoutSucceeded() {
        // The chat session goes too, so the next login signs in to chat as the new user.
        JMessageClient.logout();
        // Both the in-memory user on app and the stored "user_info" string are cleared, so neither
        // copy outlives the logout.
        app.setUserInfo(null);
        SpUtils.putString("user_info", "");
        ToastUtils.show(R.string.setting_logout_success, ToastUtils.TYPE_SUCCESS);
        // Closing right away means this screen is not shown again with a user that no longer
        // exists.
        finish();
    }

    @Override
    public void onLogoutFailed() {
        // On failure nothing local is cleared; the user stays logged in here.
        ToastUtils.show(R.string.loading_fail, ToastUtils.TYPE_NETWORK);
    }

    @Override
    public void showLogoutError(String msg) {
        // Unlike onLogoutFailed, this shows the given message instead of a generic network one.
        ToastUtils.show(msg, ToastUtils.TYPE_ERROR);
    }
}
