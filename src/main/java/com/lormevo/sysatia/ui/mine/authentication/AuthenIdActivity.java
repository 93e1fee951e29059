/*
 * Real-name verification screen: the user enters a name and an ID-card number, which are validated
 * and submitted through AuthenticationPresenter, and results come back through the
 * AuthenticationView callbacks. initData reads the wallet flag from the intent, loads the cached
 * user info, and switches to a read-only display if the card is already verified. On success the
 * entered values are written into the user info and stored as JSON, the screen shows them as
 * read-only text, and when the wallet flag is set it forwards to the pay-password screen and
 * closes.
 */
package com.lormevo.sysatia.ui.mine.authentication;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.ToolbarActivity;
import com.lormevo.sysatia.model.entities.mine.AuthenticationInfo;
import com.lormevo.sysatia.ui.mine.authentication.mvp.AuthenticationPresenter;
import com.lormevo.sysatia.ui.mine.authentication.mvp.AuthenticationView;
import com.lormevo.sysatia.ui.userinfo.ChangePayPwdActivity;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.JsonUtils;
import com.lormevo.sysatia.util.PhoneValidator;
import com.lormevo.sysatia.util.SpUtils;
import com.lormevo.sysatia.util.ToastUtils;
import com.lormevo.sysatia.util.UserHelper;

/**
 * 实名认证
 */
public class AuthenIdActivity extends ToolbarActivity implements AuthenticationView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.real_name_et)
    EditText realNameEt;
    @BindView(R.id.real_idcard_et)
    EditText realIdcardEt;
    @BindView(R.id.real_name_auhen)
    TextView realNameAuhen;
    @BindView(R.id.real_idcard_authen)
    TextView realIdcardAuthen;
    @BindView(R.id.real_flyer_authen)
    TextView realFlyerAuthen;
    @BindView(R.id.authen_confirm)
    Button authenConfirm;

    /**
     * Trimmed input captured on the last confirm click. After success the same values are reused
     * to save and display the result.
     */
    private String realName;
    private String idCard;
    /**
     * Taken from the cached user info in initData and sent with every submission.
     */
    private String userId;

    // 飞手证书，默认为空
    private String flyerCert = "";

    private AuthenticationPresenter presenter;

    //钱包初始化支付密码蒙层标识
    private boolean walletInitMask=false;

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getTitleRes() {
        return R.string.mine_authentication;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_authen;
    }

    @Override
    public void beforeCreate() {

    }

    @Override
    public void initViews() {

    }

    /**
     * If there are no extras, walletInitMask stays false. userInfo must be loaded before
     * showAuthenInfo, which reads it.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        //钱包是否初始化密码蒙层标识
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null)
        {
            walletInitMask=bundle.getBoolean("wallet_init_mask",false);
        }

        presenter = new AuthenticationPresenter(this);
        userInfo = UserHelper.getUserInfo();
        userId = userInfo.getUserId();
        // The stored certificate is copied only when the flyer state is 2. Any other state leaves
        // flyerCert empty, and saveUserInfo later turns that into flyer state 1.
        if (userInfo.getFlyState() == 2) {
            flyerCert = userInfo.getF_cert();
        }

        showAuthenInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Shows the inherited loading dialog; onHidden dismisses the same dialog.
     */
    @Override
    public void onShown() {
        loadingDialog.show();
    }

    @Override
    public void onHidden() {
        loadingDialog.dismiss();
    }

    /**
     * Does nothing once the activity is destroyed, so a late result cannot update dead views or
     * start a new screen.
     */
    @Override
    public void showSuccess() {
        if (!isDestroyed()) {
            ToastUtils.show(R.string.toast_text_success, 1);

            // Saving runs before the view update, and the update reads realName, idCard and
            // flyerCert, the same values just stored.
            saveUserInfo();

            updateAuthenView(true);

            //钱包初始化报警蒙层解决
            if (walletInitMask)
            {
                ToastUtils.show(R.string.init_setpwd_first, 3);
                // The same wallet_init_mask key is passed on to ChangePayPwdActivity, and finish
                // closes this screen so that going back does not return to it.
                Bundle bundle=new Bundle();
                bundle.putBoolean("wallet_init_mask",true);
                IntentUtils.startActivity(this,ChangePayPwdActivity.class,bundle);
                finish();
            }
        }
    }

    @Override
    public void navigateNext() {
        // Only shows a loading-failure toast; nothing else changes.
        ToastUtils.show(R.string.loading_fail, 2);
    }

    @Override
    public void showError(String error) {
        ToastUtils.show(error, 2);
    }

    // 验证输入的信息
    @OnClick(R.id.authen_confirm)
    public void onViewClicked(View view) {
        // Checks run in order and stop at the first failure: empty name, empty ID, then the ID
        // format through PhoneValidator.isIdCard. Only input that passes all three is submitted.
        switch (view.getId()) {
            case R.id.authen_confirm:

                // Trimming first means whitespace-only input, such as three spaces, becomes empty
                // and fails the checks below.
                realName = realNameEt.getText().toString().trim();
                idCard = realIdcardEt.getText().toString().trim();

                if (TextUtils.isEmpty(realName)) {
                    ToastUtils.show(R.string.authen_real_hint, 3);
                    return;
                }

                if (TextUtils.isEmpty(idCard)) {
                    ToastUtils.show(R.string.authen_id_hint, 3);
                    return;
                }

                if (!PhoneValidator.isIdCard(idCard)) {
                    ToastUtils.show(R.string.authen_format_error, 2);
                    return;
                }

                AuthenticationInfo authenInfo = new AuthenticationInfo(userId, realName, idCard);

                presenter.submitAuthentication(authenInfo);

                break;
            default:
                break;
        }
    }

    /**
     * Marks the card as verified (state 2) in the in-memory user info, then overwrites the
     * user_info preference with its JSON so later reads see the new state. Example: with flyerCert
     * empty, flyState becomes 1 and the certificate is cleared. With a certificate kept from
     * initData, flyState stays 2 and the certificate is written back.
     */
    private void saveUserInfo() {
        // 修改信息成功，修改配置文件
        userInfo.setF_realname(realName);
        userInfo.setCardState(2);
        userInfo.setF_card(idCard);

        if (!TextUtils.isEmpty(flyerCert)) {
            userInfo.setFlyState(2);
            userInfo.setF_cert(flyerCert);
        }else{
            userInfo.setFlyState(1);
            userInfo.setF_cert("");
        }



        SpUtils.putString("user_info", JsonUtils.toJson(userInfo));
    }

    // 提交信息成功实名认证显示, 如果已经提交，则不可编辑
    private void updateAuthenView(boolean isSubmit) {
        if (isSubmit) {
            realNameAuhen.setVisibility(View.VISIBLE);
            realIdcardAuthen.setVisibility(View.VISIBLE);
            realFlyerAuthen.setVisibility(View.VISIBLE);

            realNameAuhen.setText(realName);
            // The ID is displayed through maskIdCard, not as typed.
            realIdcardAuthen.setText(PhoneValidator.maskIdCard(idCard));
            if (TextUtils.isEmpty(flyerCert)) {
                realFlyerAuthen.setText(getString(R.string.authen_flyer_hint));
            } else {

                realFlyerAuthen.setText(flyerCert);
            }

            realNameEt.setVisibility(View.GONE);
            realIdcardEt.setVisibility(View.GONE);
            authenConfirm.setVisibility(View.GONE);
        } else
            // 已实名认证时，身份证信息不可编辑
            if (userInfo.getCardState() == 2) {
                realNameAuhen.setVisibility(View.VISIBLE);
                realIdcardAuthen.setVisibility(View.VISIBLE);
                realFlyerAuthen.setVisibility(View.GONE);

                realNameEt.setVisibility(View.GONE);
                realIdcardEt.setVisibility(View.GONE);
                realNameEt.setText(userInfo.getF_realname());
                realIdcardEt.setText(userInfo.getF_card());
                authenConfirm.setVisibility(View.VISIBLE);
            } else {
                realNameAuhen.setVisibility(View.GONE);
                realIdcardAuthen.setVisibility(View.GONE);
                realFlyerAuthen.setVisibility(View.GONE);

                realNameEt.setVisibility(View.VISIBLE);
                realIdcardEt.setVisibility(View.VISIBLE);
                realNameEt.setText(userInfo.getF_realname());
                realIdcardEt.setText(userInfo.getF_card());
                authenConfirm.setVisibility(View.VISIBLE);

            }
    }

    // 如果已经提交实名信息，显示textview
    private void showAuthenInfo() {
        if (userInfo.getCardState() == 2) {

            realNameAuhen.setText(userInfo.getF_realname());
            realIdcardAuthen.setText(PhoneValidator.maskIdCard(userInfo.getF_card()));

            if (userInfo.getFlyState() == 2) {
                realFlyerAuthen.setText(userInfo.getF_cert());
            } else {

                realFlyerAuthen.setText(getString(R.string.authen_flyer_hint));
            }
            realNameAuhen.setVisibility(View.VISIBLE);
            realIdcardAuthen.setVisibility(View.VISIBLE);
            realFlyerAuthen.setVisibility(View.VISIBLE);


            realNameEt.setVisibility(View.GONE);
            realIdcardEt.setVisibility(View.GONE);
            // The hidden inputs are still filled with the stored values.
            realNameEt.setText(userInfo.getF_realname());
            realIdcardEt.setText(userInfo.getF_card());
            authenConfirm.setVisibility(View.GONE);
        }

    }

}
