/*
 * Lets the user enter a real name, ID number and flying certificate number and submit them as
 * FlyerAuthenInfo through AuthenticationPresenter, with no photo. initViews reads the inherited
 * userInfo to decide whether the study card is shown and whether the form can be edited. After a
 * successful submission, showSuccess writes flyState 2 into userInfo and persists it, and that
 * value makes initViews lock the form on a later visit. The study button dials the telephone
 * number taken from initConfig once the CALL_PHONE permission is granted.
 */
package com.lormevo.sysatia.ui.mine.authentication;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.ToolbarActivity;
import com.lormevo.sysatia.model.callback.TaskCallback;
import com.lormevo.sysatia.model.entities.user.FlyerAuthenInfo;
import com.lormevo.sysatia.ui.mine.authentication.mvp.AuthenticationPresenter;
import com.lormevo.sysatia.ui.mine.authentication.mvp.AuthenticationView;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.JsonUtils;
import com.lormevo.sysatia.util.PermissionUtils;
import com.lormevo.sysatia.util.PhoneUtil;
import com.lormevo.sysatia.util.PhoneValidator;
import com.lormevo.sysatia.util.SpUtils;
import com.lormevo.sysatia.util.ToastUtils;

/**
 * 功能描述: 飞手认证
 */

public class AuthenOursActivity extends ToolbarActivity implements AuthenticationView{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.id_et)
    EditText idEt;
    @BindView(R.id.fly_num_et)
    EditText flyNumEt;
    @BindView(R.id.authentication)
    Button authentication;
    @BindView(R.id.learn_card)
    RelativeLayout learnCard;
    @BindView(R.id.learn_title)
    TextView learnTitle;
    @BindView(R.id.learn_tip_one)
    TextView learnTipOne;
    @BindView(R.id.learn_tip_two)
    TextView learnTipTwo;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.name_authen)
    TextView nameAuthen;
    @BindView(R.id.name_rl)
    RelativeLayout nameRl;
    @BindView(R.id.id_tv)
    TextView idTv;
    @BindView(R.id.id_authen)
    TextView idAuthen;
    @BindView(R.id.id_rl)
    RelativeLayout idRl;
    @BindView(R.id.fly_num_tv)
    TextView flyNumTv;
    @BindView(R.id.fly_num_authen)
    TextView flyNumAuthen;
    @BindView(R.id.fly_num_rl)
    RelativeLayout flyNumRl;
    @BindView(R.id.learn_tip_three)
    TextView learnTipThree;
    @BindView(R.id.school_ll)
    LinearLayout schoolLl;

    private AuthenticationPresenter presenter;
    /**
     * Cached from userInfo in initData and used when building FlyerAuthenInfo.
     */
    private String userId;
    /**
     * realName, idNumber and flyNum are filled by validateInput and reused by showSuccess.
     */
    private String realName;
    private String idNumber;
    private String flyNum;

    private String telephone;
    /**
     * Passed to PermissionUtils and matched again in onRequestPermissionsResult for the system's
     * answer.
     */
    private final int callPermissionCode = 0;

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getTitleRes() {
        return R.string.flyer_authentication;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_authen_ours;
    }

    @Override
    public void beforeCreate() {

    }

    @Override
    public void initViews() {
        // Only an F_isstudy value of 1 shows the study card; any other value hides it.
        if(userInfo.getF_isstudy() == 1) {
            learnCard.setVisibility(View.VISIBLE);
        }else{
            learnCard.setVisibility(View.GONE);
        }

        // already authenticated: show the stored data read-only
        if(userInfo.getFlyState() == 2){
            // The submit button is hidden and the fields are filled from userInfo;
            // setFocusable(false) keeps the text visible but blocks editing.
            authentication.setVisibility(View.GONE);
            nameEt.setText(userInfo.getF_realname());
            nameEt.setFocusable(false);
            idEt.setText(userInfo.getF_card());
            idEt.setFocusable(false);
            flyNumEt.setText(userInfo.getF_cert());
            flyNumEt.setFocusable(false);
        }else{
            authentication.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The number dialed by the study button comes from the inherited initConfig.
        telephone = initConfig.getF_Telphone();
        presenter = new AuthenticationPresenter(this);
        userId = userInfo.getUserId();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.study_button, R.id.authentication, R.id.learn_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.authentication:
                // Unlike the photo screen, the submission is made directly on the UI thread.
                if (validateInput()) {
                    FlyerAuthenInfo flyerAuthenInfo = new FlyerAuthenInfo(userId,
                            realName, idNumber, flyNum);
                    presenter.submitFlyerAuthen(flyerAuthenInfo);
                }
                break;
            case R.id.learn_button:
                IntentUtils.startActivity(this, LearnTipActivity.class);
                break;
            case R.id.study_button:
                // If the permission is already available, onStart dials at once; otherwise the
                // call happens in onRequestPermissionsResult once it is granted.
                PermissionUtils.requestPermission(this, Manifest.permission.CALL_PHONE, callPermissionCode, new TaskCallback() {
                    @Override
                    public void onStart() {
                        PhoneUtil.call(AuthenOursActivity.this,telephone);
                    }

                    @Override
                    public void onFinish() {
                        ToastUtils.show(R.string.permission_deny, 3);
                    }
                });
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The superclass handles the result first; only callPermissionCode is acted on here, and
        // only the first grant result is checked.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == callPermissionCode){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PhoneUtil.call(this,telephone);
            } else {
                ToastUtils.show(R.string.permission_deny, 3);
            }
        }
    }

    /**
     * Checks run in order: name, ID present, ID format by PhoneValidator.isIdCard, then
     * certificate number, so an ID in the wrong format is reported before an empty certificate
     * field.
     */
    private boolean validateInput() {
        realName = nameEt.getText().toString().trim();
        idNumber = idEt.getText().toString().trim();
        flyNum = flyNumEt.getText().toString().trim();
        if (TextUtils.isEmpty(realName)) {
            ToastUtils.show(R.string.authen_real_hint, 3);
            return false;
        } else if (TextUtils.isEmpty(idNumber)) {
            ToastUtils.show(R.string.authen_id_hint, 3);
            return false;
        } else if(!PhoneValidator.isIdCard(idNumber)){
            ToastUtils.show(R.string.authen_format_error, 3);
            return false;
        }else if (TextUtils.isEmpty(flyNum)) {
            ToastUtils.show(R.string.authen_flyer_hint, 3);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onShown() {

        if (! isDestroyed()) {
            loadingDialog.show();
        }
    }

    @Override
    public void onHidden() {
        loadingDialog.dismiss();
    }

    @Override
    public void showSuccess() {
        // Saves the same state as the photo screen, except that it leaves F_isNew unchanged, then
        // persists userInfo under "user_info" and closes.
        if (! isDestroyed()) {
            ToastUtils.show(R.string.toast_text_success, 1);
            userInfo.setFlyState(2);
            userInfo.setCardState(2);
            userInfo.setF_card(idNumber);
            userInfo.setF_cert(flyNum);
            userInfo.setF_realname(realName);
            String userInfoStr = JsonUtils.toJson(userInfo);
            SpUtils.putString("user_info", userInfoStr);
            finish();
        }
    }

    @Override
    public void navigateNext() {
        // Shows the generic loading-failure toast and leaves the screen open.
        ToastUtils.show(R.string.loading_fail, 2);
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.show(errorMsg, 2);
    }
}
