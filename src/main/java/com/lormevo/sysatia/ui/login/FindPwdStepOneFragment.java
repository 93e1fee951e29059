/*
 * Collects the phone number and verification code for the first recovery step and talks to
 * RegisterPresenter through the RegisterView methods. The get-code button validates the number and
 * then asks the presenter to send a code. The next button validates both fields and then asks the
 * presenter to check the code. The presenter reports back through onShown/onHidden for the loading
 * dialog, showCountdown for the resend button, showRegisterError on failure, and
 * showRegisterResult. That last method replaces this fragment with FindPwdStepTwoFragment, passes
 * on the phone number and fires the activity's callback. The isCounting and alive flags are the
 * state these callbacks share with the click handler.
 */
package com.lormevo.sysatia.ui.login;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.BaseFragment;
import com.lormevo.sysatia.model.entities.login.CodeCheckInfo;
import com.lormevo.sysatia.model.entities.login.RegisterResult;
import com.lormevo.sysatia.ui.login.presenter.RegisterPresenter;
import com.lormevo.sysatia.ui.login.view.CallbackView;
import com.lormevo.sysatia.ui.login.view.RegisterView;
import com.lormevo.sysatia.util.DialogFactory;
import com.lormevo.sysatia.util.PhoneValidator;
import com.lormevo.sysatia.util.ToastUtils;

public class FindPwdStepOneFragment extends BaseFragment implements RegisterView {
    @BindView(R.id.et_find_pwd_phone_num)
    EditText etFindPwdPhoneNum;
    @BindView(R.id.et_check_num)
    EditText etCheckNum;
    @BindView(R.id.btn_get_check_num)
    Button btnGetCheckNum;
    @BindView(R.id.btn_find_pwd_next)
    Button btnFindPwdNext;

    private RegisterPresenter presenter;
    private Dialog loadingDialog;
    /**
     * Reported by isCountdownActive and cleared in onDestroy, so whatever drives the countdown can
     * stop once the fragment is gone.
     */
    private boolean alive = true;
    /**
     * True while showCountdown is showing a value other than 60; while it is set, taps on the
     * get-code button are ignored.
     */
    private boolean isCounting = false;
    private CallbackView callback;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_pwd_step_1;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new RegisterPresenter(this);
        // Built once here and reused by every onShown and onHidden call.
        this.loadingDialog = DialogFactory.createLoadingDialog(getContext(), getString(R.string.loading_dialog_text));
    }

    @OnClick({R.id.btn_find_pwd_next, R.id.btn_get_check_num})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_find_pwd_next:
                if (checkInput()) {
                    //请求忘记密码接口
                    CodeCheckInfo info = new CodeCheckInfo(etFindPwdPhoneNum.getText().toString().trim(), etCheckNum.getText().toString().trim());
                    presenter.checkCode(info);
                }
                break;
            case R.id.btn_get_check_num:
                // Ignores the tap while a countdown is running, so no second code request goes
                // out.
                if (isCounting){
                    return;
                }
                String phoneNum = etFindPwdPhoneNum.getText().toString().trim();
                // Validates the trimmed number; getPhone returns the same trimmed text, so the
                // presenter receives exactly what passed this check.
                if (!TextUtils.isEmpty(phoneNum) && PhoneValidator.isValid(phoneNum)) {
                    presenter.sendCode(getPhone());
                } else {
                    ToastUtils.show(R.string.phone_num_error, 2);
                }
                break;
        }
    }

    public void setCallback(CallbackView callback) {
        this.callback = callback;
    }

    private boolean checkInput() {

        String phoneNum = etFindPwdPhoneNum.getText().toString().trim();
        String checkNum = etCheckNum.getText().toString().trim();
        // Checks stop at the first failure: an empty or invalid phone number is reported before an
        // empty code, so with both fields blank only the phone error appears.
        if (TextUtils.isEmpty(phoneNum) || !PhoneValidator.isValid(phoneNum)) {
            ToastUtils.show(R.string.phone_num_error, 3);
            return false;
        }
        if (TextUtils.isEmpty(checkNum)) {
            ToastUtils.show(R.string.code_empty, 3);
            return false;
        }
        return true;
    }

    @Override
    public void onShown() {
        // isAdded keeps the dialog from being shown after the fragment has left its activity.
        if (isAdded()) {
            this.loadingDialog.show();
        }
    }

    @Override
    public void onHidden() {
        this.loadingDialog.dismiss();
    }

    @Override
    public void showRegisterResult(RegisterResult result) {
        if (isAdded()) {
            FindPwdStepTwoFragment fragment = new FindPwdStepTwoFragment();
            Bundle args = new Bundle();
            // The trimmed phone number goes to step two under PHONE_NUM_KEY, and step two reads it
            // back in initData.
            args.putString(FindPwdStepTwoFragment.PHONE_NUM_KEY, etFindPwdPhoneNum.getText().toString().trim());
            fragment.setArguments(args);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // Custom animations apply only to operations added after them, so they are set before
            // replace.
            transaction.setCustomAnimations(R.anim.card_translate_in, R.anim.card_translate_out);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).replace(R.id.fragment_container, fragment).commit();
            // The activity registers itself here, so this swaps its header image; nothing happens
            // if no callback was set.
            if (callback != null) {
                callback.onCallback();
            }
        }
    }

    @Override
    public String getPhone() {
        return etFindPwdPhoneNum.getText().toString().trim();
    }

    @Override
    public void showCountdown(final int countdown) {
        // The field is null once views are unbound, so late ticks are dropped; isAdded also guards
        // getResources, which needs an attached activity.
        if (btnGetCheckNum != null) {
            if (!isAdded()) {
                return;
            }
            // 60 is the reset value. For example, 59 greys the button, shows 59 through
            // warning_message and sets isCounting. A value of 60 restores the green get-code
            // button and clears isCounting, so taps work again.
            if (countdown == 60) {
                isCounting = false;
                btnGetCheckNum.setBackground(getResources().getDrawable(R.drawable.bg_btn_green_green_4dp));
                btnGetCheckNum.setText(getResources().getString(R.string.code_get_text));
            } else {
                isCounting = true;
                btnGetCheckNum.setBackground(getResources().getDrawable(R.drawable.bg_btn_gray));
                btnGetCheckNum.setText(String.format(getResources().getString(R.string.warning_message), countdown));
            }

        }
    }

    @Override
    public void showRegisterError(String msg) {
        if (isAdded())
            ToastUtils.show(getResources().getString(R.string.string_can_not_get_check_num), 2);
    }

    @Override
    public boolean isCountdownActive() {
        // True until onDestroy runs.
        return alive;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        alive = false;
    }
}
