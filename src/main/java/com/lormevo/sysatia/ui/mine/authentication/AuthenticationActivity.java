/*
 * Shows the user's certification screen with four entries (identity card, own-platform flyer,
 * other-platform flyer and machine), each with a status mask drawn from the shared userInfo.
 * onResume redraws every mask from userInfo whenever the screen comes back. initData asks
 * DriverQueryPresenter once for the driver record, and showData then copies the machine state into
 * userInfo, saves it and redraws only the machine mask. Taps on the four entries go through
 * onViewClicked, which opens the matching screen unless the current state blocks it.
 */
package com.lormevo.sysatia.ui.mine.authentication;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base.rx.factory.RequiresPresenter;
import com.lormevo.sysatia.base.rx.view.BaseActivity;
import com.lormevo.sysatia.model.entities.user.DriverQueryResult;
import com.lormevo.sysatia.model.entities.user.SampleInfo;
import com.lormevo.sysatia.ui.mine.authentication.machine.AuthMachineActivity;
import com.lormevo.sysatia.ui.mine.authentication.mvp.DriverQueryPresenter;
import com.lormevo.sysatia.ui.mine.authentication.mvp.DriverQueryView;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.JsonUtils;
import com.lormevo.sysatia.util.SpUtils;

/**
 * 飞手认证
 */
@RequiresPresenter(value = DriverQueryPresenter.class)
public class AuthenticationActivity extends BaseActivity<DriverQueryView, DriverQueryPresenter>
        implements DriverQueryView {

    @BindView(R.id.toolbar) Toolbar toolbar;
    /**
     * 身份证认证
     */
    @BindView(R.id.authen_id) TextView authenId;
    /**
     * Visible only when cardState is 2; hidden for every other value.
     */
    @BindView(R.id.authen_mask) TextView authenMask;
    /**
     * 平台认证
     */
    @BindView(R.id.authen_flyer) TextView authenFlyer;
    /**
     * At most one of flyerMask and otherFlyerMask is visible at a time; onResume chooses between
     * them by flyState and F_isNew.
     */
    @BindView(R.id.flyer_mask) TextView flyerMask;
    @BindView(R.id.authen_other) TextView authenOther;
    @BindView(R.id.other_flyer_mask) TextView otherFlyerMask;
    @BindView(R.id.tv_note_flyer_name) TextView tvNoteFlyerName;
    @BindView(R.id.tv_flyer_name) TextView tvFlyerName;
    @BindView(R.id.tv_note_flyer_id_number) TextView tvNoteFlyerIdNumber;
    @BindView(R.id.tv_flyer_id_number) TextView tvFlyerIdNumber;
    @BindView(R.id.tv_note_QuasiDrivingModel) TextView tvNoteQuasiDrivingModel;
    @BindView(R.id.tv_can_drive_type) TextView tvCanDriveType;
    @BindView(R.id.tv_note_fly_num) TextView tvNoteFlyNum;
    @BindView(R.id.tv_flyer_certificate_number) TextView tvFlyerCertificateNumber;
    /**
     * Holds the flyer name, ID number and certificate number, and is visible only while flyState
     * is 2.
     */
    @BindView(R.id.layout_query_success) LinearLayout layoutQuerySuccess;


    @BindView(R.id.authen_machine) TextView authenMachine;
    /**
     * Its text and visibility are set only by updateMachineMask, from both onResume and showData.
     */
    @BindView(R.id.machine_mask) TextView machineMask;

    private DriverQueryPresenter presenter;

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getTitleResId() {
        return R.string.authentication_title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_authentication;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Takes the presenter created for @RequiresPresenter and asks it for this user's driver
        // record. The answer comes back in showData, which may land before or after
        // onResume has drawn the masks.
        presenter = getPresenter();
        presenter.queryDriver(new SampleInfo(userInfo.getUserId()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A cardState of 2 shows the identity mask; 0, 1 or any other value hides it.
        if (userInfo.getCardState() == 2) {
            authenMask.setVisibility(View.VISIBLE);
        } else {
            authenMask.setVisibility(View.GONE);
        }
        // Only a flyState of 2 shows the flyer details. Within it, F_isNew decides which mask:
        // 1 (set by the other-platform certification) shows the other-platform mask, any other
        // value the own-platform mask. Every other flyState hides both flyer masks and the
        // detail block.
        if (userInfo.getFlyState() == 2) {
            if (userInfo.getF_isNew() == 1) {
                flyerMask.setVisibility(View.GONE);
                otherFlyerMask.setVisibility(View.VISIBLE);
            } else {
                flyerMask.setVisibility(View.VISIBLE);
                otherFlyerMask.setVisibility(View.GONE);
            }
            // The detail texts are filled only in this branch. In the else branch they keep
            // whatever they held before, but their container is hidden.
            tvFlyerName.setText(userInfo.getF_realname());
            tvFlyerIdNumber.setText(userInfo.getF_card());
            tvFlyerCertificateNumber.setText(userInfo.getF_cert());
            layoutQuerySuccess.setVisibility(View.VISIBLE);
        } else {
            otherFlyerMask.setVisibility(View.GONE);
            flyerMask.setVisibility(View.GONE);
            layoutQuerySuccess.setVisibility(View.GONE);
        }
        // showData also calls this. Whichever call runs last decides the machine
        // mask.
        updateMachineMask();
    }

    @OnClick({R.id.authen_id, R.id.authen_flyer, R.id.authen_machine, R.id.authen_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.authen_id://身份证认证
                IntentUtils.startActivity(this, AuthenIdActivity.class);
                break;
            case R.id.authen_flyer://平台认证
                IntentUtils.startActivity(this, AuthenOursActivity.class);
                break;
            case R.id.authen_machine://机身认证
                // While the machine state is 1 the tap does nothing; 0, 3 or any other value opens
                // the machine screen.
                if (userInfo.getMachineState() != 1) {
                    IntentUtils.startActivity(this, AuthMachineActivity.class);//跳转到机身认证
                }
                break;
            case R.id.authen_other://其他平台认证
                // Once flyState is 2 this entry does nothing, so a flyer who is already certified
                // cannot start the other-platform flow again.
                if (userInfo.getFlyState() != 2) {
                    IntentUtils.startActivity(this, AuthenOthersActivity.class);
                }
                break;
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showData(DriverQueryResult queryResult) {
        // A reply without data leaves userInfo and the machine mask as they were.
        if (queryResult.getData() != null) {
            userInfo.setMachineState(queryResult.getData().getVerifyImgState());
            // Saves the whole userInfo as JSON under the key user_info, so a later read of that
            // entry sees the new machine state.
            SpUtils.put("user_info", JsonUtils.toJson(userInfo));
            updateMachineMask();
        }
    }

    @Override
    public void showError(String err) {


    }

    /**
     * 更新机身检测样板
     */
    private void updateMachineMask() {
        // Only 0 hides the mask. A value of 2, or any value not matched above (negative ones
        // included), falls through to the success text; for example, machineState 5 shows
        // msg_check_success.
        if (userInfo.getMachineState() == 0) {//未认证
            machineMask.setVisibility(View.GONE);
        } else if (userInfo.getMachineState() == 3) {//认证失败
            machineMask.setVisibility(View.VISIBLE);
            machineMask.setText(getString(R.string.auth_fail));
        } else if (userInfo.getMachineState() == 1) {//认证中
            machineMask.setVisibility(View.VISIBLE);
            machineMask.setText(getString(R.string.msg_checking));
        } else {
            machineMask.setVisibility(View.VISIBLE);
            machineMask.setText(getString(R.string.msg_check_success));
        }
    }

    @Override
    public void showSuccess() {

    }

    @Override
    public void showError2(String err) {
    }
}
