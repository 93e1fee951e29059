/*
 * Shows the logged-in user's account phone number and opens ResetPhoneActivity when the change
 * button is pressed, passing that number under "phone_num_mark". The number is read in initViews
 * only when ValidationUtil reports the app initialized, and onViewClicked reads the same userInfo.
 * The screen registers with EventBus in initData and unregisters in onDestroy, closing itself when
 * a StateInfo of type 3 arrives.
 */
package com.lormevo.sysatia.ui.userinfo;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.ToolbarActivity;
import com.lormevo.sysatia.model.state.StateInfo;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.ValidationUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhoneShowActivity extends ToolbarActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.phone)
    TextView phone;

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getTitleRes() {
        return R.string.account_phone;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_show;
    }

    @Override
    public void beforeCreate() {

    }

    @Override
    public void initViews() {
        // When this check fails, userInfo and the shown number are left as they were.
        if (ValidationUtil.isFlyAppInitialized(app)) {
            userInfo = app.getUserInfo();
            phone.setText(userInfo.getF_Account());
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Delivered on the main thread, so finish can be called directly; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StateInfo stateInfo) {
        switch (stateInfo.type) {
            case 3:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.btn_change)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        // ResetPhoneActivity reads this key in initViews when it is not in confirm mode.
        bundle.putString("phone_num_mark",userInfo.getF_Account());
        IntentUtils.startActivity(this, ResetPhoneActivity.class,bundle);
    }
}
