/*
 * Shows the machine-driver authentication form in one of two modes: editable for users whose
 * machine state is neither 1 nor 2, and read-only for users whose state is 1 or 2. initData picks
 * the mode from userInfo and, for verified users, asks DriverQueryPresenter for the stored record,
 * which comes back through showData. initView reads the same isVerified flag to set focus,
 * visibility and clickability, so the layout only matches the user's state once initData has run.
 * In editable mode the user picks a station and working years, and next checks the form, copies it
 * into authInfo and hands it to MachinePhotoActivity. In read-only mode the station changes
 * through StationListActivity, modifyStation and showSuccess.
 */
package com.lormevo.sysatia.ui.mine.authentication.machine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.NumberPicker;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base.rx.factory.RequiresPresenter;
import com.lormevo.sysatia.base.rx.view.BaseActivity;
import com.lormevo.sysatia.model.entities.airplane.StationInfo;
import com.lormevo.sysatia.model.entities.mine.AuthMachineInfo;
import com.lormevo.sysatia.model.entities.user.DriverQueryResult;
import com.lormevo.sysatia.model.entities.user.ModifyStationInfo;
import com.lormevo.sysatia.model.entities.user.SampleInfo;
import com.lormevo.sysatia.ui.mine.authentication.mvp.DriverQueryPresenter;
import com.lormevo.sysatia.ui.mine.authentication.mvp.DriverQueryView;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.JsonUtils;
import com.lormevo.sysatia.util.PhoneValidator;
import com.lormevo.sysatia.util.SpUtils;
import com.lormevo.sysatia.util.ToastUtils;

/**
 * 机手认证
 */
@RequiresPresenter(DriverQueryPresenter.class)
public class AuthMachineActivity extends BaseActivity<DriverQueryView,
        DriverQueryPresenter> implements DriverQueryView {
    /**
     * Bundle key under which next passes the filled authInfo to MachinePhotoActivity.
     */
    public static final String AUTH_INFO_KEY = "auth_info_mask";
    /**
     * Request codes for StationListActivity. onActivityResult uses them to tell a first station
     * pick, which only updates the form, from a change by a verified user, which is sent to the
     * server at once.
     */
    public static final int REQUEST_STATION = 0;
    public static final int REQUEST_MODIFY_STATION = 1;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.id_et)
    EditText idEt;
    @BindView(R.id.contact_et)
    EditText contactEt;
    @BindView(R.id.time_et)
    TextView timeEt;
    @BindView(R.id.station_rl)
    RelativeLayout stationRl;
    @BindView(R.id.modify)
    TextView modify;
    @BindView(R.id.more)
    ImageView more;
    @BindView(R.id.next)
    Button next;
    @BindView(R.id.station_name)
    TextView stationName;
    @BindView(R.id.all_machine_rl)
    RelativeLayout allMachineRl;
    @BindView(R.id.total_machine)
    TextView totalMachine;

    /**
     * 机手认证状态为 1 或 2 时为 true
     */
    private boolean isVerified = false;
    private DriverQueryPresenter presenter;

    /**
     * Full name of the station chosen through modify, held until showSuccess confirms the change.
     * It stays null until such a pick arrives.
     */
    private String pendingStationName;
    /**
     * Collects the submission: stateId comes from the station pick in onActivityResult and the
     * other fields are copied in by validateInput, so both must happen before next sends it on.
     */
    private AuthMachineInfo authInfo = new AuthMachineInfo();

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getTitleResId() {
        return R.string.machine_driver_authen;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_authen_machine;
    }

    @Override
    public void initAfter(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Verified users get a read-only form whose fields stay blank until showData fills
        // them; their station can only be changed through the modify link.
        if (isVerified) {
            nameEt.setFocusable(false);
            idEt.setFocusable(false);
            contactEt.setFocusable(false);
            timeEt.setFocusable(false);
            nameEt.setText("");
            idEt.setText("");
            contactEt.setText("");
            timeEt.setText("");
            stationName.setText("");
            stationName.setTextColor(getResources().getColor(R.color.text_color_normal));
            stationRl.setClickable(false);
            modify.setVisibility(View.VISIBLE);
            more.setVisibility(View.GONE);
            next.setVisibility(View.GONE);
            allMachineRl.setVisibility(View.VISIBLE);
            // Shows a count of 0 until showData replaces it with the server's machine count.
            totalMachine.setText(String.format(getString(R.string.all_my_machine), 0));
        } else {
            nameEt.setFocusable(true);
            idEt.setFocusable(true);
            contactEt.setFocusable(true);
            timeEt.setFocusable(true);
            stationRl.setClickable(true);
            stationName.setTextColor(getResources().getColor(R.color.text_color_gray));
            modify.setVisibility(View.GONE);
            more.setVisibility(View.VISIBLE);
            next.setVisibility(View.VISIBLE);
            allMachineRl.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter = getPresenter();

        // States 1 and 2 count as verified, so the record is fetched and the loading dialog shown.
        // Any other state, including 0, leaves the form editable and sends no request.
        if (userInfo.getMachineState() == 1 || userInfo.getMachineState() == 2) {
            isVerified = true;
            presenter.queryDriver(new SampleInfo(userInfo.getUserId()));
            showLoading();
        } else {
            isVerified = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.station_rl, R.id.time_et, R.id.modify, R.id.next, R.id.all_machine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.station_rl:
                IntentUtils.startActivity(this, StationListActivity.class, null, REQUEST_STATION);
                break;
            case R.id.modify:
                IntentUtils.startActivity(this, StationListActivity.class, null, REQUEST_MODIFY_STATION);
                break;
            case R.id.time_et:
                // The working-years picker only opens in editable mode. In read-only mode the
                // field is also unfocusable, so its value comes only from showData.
                if (!isVerified) {
                    showWorkingYearsPicker();
                }
                break;
            case R.id.all_machine:
                IntentUtils.startActivity(this, MyMachineActivity.class);
                break;
            case R.id.next:
                if (validateInput()) {
                    Bundle args = new Bundle();
                    args.putSerializable(AUTH_INFO_KEY, authInfo);
                    IntentUtils.startActivity(this, MachinePhotoActivity.class, args);
                    // Finishing here removes the form from the back stack, so going back from the
                    // photo step does not return to it.
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 0 with extras is handled. The chosen station arrives as a serialized
        // FuzlistBean under station_result.
        if (requestCode == REQUEST_STATION && resultCode == 0 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                StationInfo.DataBean.FuzlistBean result =
                        (StationInfo.DataBean.FuzlistBean) bundle.getSerializable("station_result");
                // Only the station id goes into authInfo. The name shown on the label is also what
                // validateInput checks to see whether a station was picked.
                authInfo.setStateId(result.getStateId());
                stationName.setText(result.getFullName());
            }
        } else if (requestCode == REQUEST_MODIFY_STATION
                && resultCode == 0 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                StationInfo.DataBean.FuzlistBean result =
                        (StationInfo.DataBean.FuzlistBean) bundle.getSerializable("station_result");
                // Unlike a first pick, the label is not updated yet. The name waits in
                // pendingStationName and appears only when the presenter reports success through
                // showSuccess.
                pendingStationName = result.getFullName();
                ModifyStationInfo stationInfo = new ModifyStationInfo();
                stationInfo.setUserId(userInfo.getUserId());
                stationInfo.setStateId(result.getStateId());
                presenter.modifyStation(stationInfo);
                showLoading();
            }
        }
    }

    /**
     * 校验输入数据
     *
     * @return 是否通过
     */
    private boolean validateInput() {
        // Checks run in order and stop at the first failure, showing one toast each. For example,
        // an empty name is the only thing reported even when every field is empty. Values are
        // trimmed, so a name made only of spaces counts as empty, and authInfo is filled only once
        // every check passes.
        if (TextUtils.isEmpty(nameEt.getText().toString().trim())) {
            ToastUtils.show(R.string.authen_real_hint, 3);
        } else if (TextUtils.isEmpty(idEt.getText().toString().trim())) {
            ToastUtils.show(R.string.authen_id_hint, 3);
        } else if (!PhoneValidator.isIdCard(idEt.getText().toString().trim())) {
            ToastUtils.show(R.string.id_num_error, 3);
        } else if (TextUtils.isEmpty(contactEt.getText().toString().trim())) {
            ToastUtils.show(R.string.make_sure_contact, 3);
        } else if (!PhoneValidator.isValid(contactEt.getText().toString().trim())) {
            ToastUtils.show(R.string.string_notice_phone_error, 3);
        } else if (TextUtils.isEmpty(timeEt.getText().toString().trim())) {
            ToastUtils.show("请输入从业时间", 3);
        } else if (TextUtils.isEmpty(stationName.getText().toString().trim())) {
            ToastUtils.show(R.string.bind_one_station, 3);
        } else {
            // The trimmed values are what the next screen receives; for example, a name typed as "
            // Li " is stored as "Li".
            authInfo.setUserId(userInfo.getUserId());
            authInfo.setRealName(nameEt.getText().toString().trim());
            authInfo.setIdCard(idEt.getText().toString().trim());
            authInfo.setMobile(contactEt.getText().toString().trim());
            authInfo.setWorkingYears(timeEt.getText().toString().trim());
            return true;
        }

        return false;
    }

    /**
     * 从业时间选择器
     */
    private void showWorkingYearsPicker() {
        // Offers whole years from 1 to 50, starting at 1, with the label 年. The pick is written as
        // plain digits, so choosing 5 sets the field to "5", and validateInput then only checks
        // that it is non-empty.
        NumberPicker picker = new NumberPicker(this);
        picker.setOffset(2);
        picker.setRange(1, 50);
        picker.setSelectedItem(1);
        picker.setLabel("年");
        picker.setOnNumberPickListener(new NumberPicker.OnNumberPickListener() {
            @Override
            public void onNumberPicked(int position, Number item) {
                timeEt.setText(item.intValue() + "");
            }
        });
        picker.show();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void showData(DriverQueryResult data) {
        // A response with null data changes nothing, so the form stays blank. Otherwise the stored
        // machine state is replaced by verifyImgState, and the whole userInfo is saved as JSON
        // under user_info so later reads of that preference see the new state.
        if (data.getData() != null) {
            DriverQueryResult.DataBean info = data.getData();
            userInfo.setMachineState(info.getVerifyImgState());
            SpUtils.putString("user_info", JsonUtils.toJson(userInfo));

            nameEt.setText(info.getRealName());
            idEt.setText(info.getIdCard());
            contactEt.setText(info.getMobile());
            timeEt.setText(info.getWorkingYears() + "");
            stationName.setText(info.getStateFullName());
            // The machine count fills the all_my_machine format string, replacing the 0 set in
            // initView.
            totalMachine.setText(String.format(getString(R.string.all_my_machine),
                    info.getMachineNums()));
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showSuccess() {
        // A name is applied only after a modify pick has set one; with no pending name, the label
        // keeps its current text.
        if (!TextUtils.isEmpty(pendingStationName)) {
            stationName.setText(pendingStationName);
        }
    }

    @Override
    public void showError2(String msg) {
        ToastUtils.show(msg, 2);
    }
}
