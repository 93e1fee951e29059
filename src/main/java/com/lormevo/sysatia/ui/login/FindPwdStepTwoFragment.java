/*
 * Runs the second recovery step. It takes the phone number passed from step one, lets the user
 * enter and confirm a new password, and sends the number and password to the server through
 * ApiService3.resetPassword. initData wires the views: ClearEditText callbacks show or hide each
 * eye CheckBox, the CheckBoxes toggle masking through onCheckedChanged, and the confirm button
 * runs checkInput before resetPassword. On success the login screen is started and the host
 * activity finishes; any other outcome shows a toast and leaves the form as it is. Views are bound
 * in onCreateView and released in onDestroyView through unbinder2.
 */
package com.lormevo.sysatia.ui.login;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.BaseFragment;
import com.lormevo.sysatia.model.callback.ActionCallback;
import com.lormevo.sysatia.model.entities.login.ResetPassInfo;
import com.lormevo.sysatia.model.entities.login.ResetPwdResult;
import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.ApiService3;
import com.lormevo.sysatia.util.DialogFactory;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.ToastUtils;
import com.lormevo.sysatia.widget.ClearEditText;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FindPwdStepTwoFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {
    /**
     * Argument key shared with step one, which stores the trimmed phone number under it.
     */
    public static String PHONE_NUM_KEY = "user_phone_num";
    @BindView(R.id.reset_eye)
    CheckBox resetEye;
    @BindView(R.id.confirm_eye)
    CheckBox confirmEye;
    @BindView(R.id.pwd_reset)
    ClearEditText pwdReset;
    @BindView(R.id.pwd_confirm)
    ClearEditText pwdConfirm;
    @BindView(R.id.btn_find_pwd_confirm)
    Button btnFindPwdConfirm;
    Unbinder unbinder;
    Unbinder unbinder2;

    private String phoneNum;
    private Dialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_pwd_step_2;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadingDialog = DialogFactory.createLoadingDialog(getContext(), getString(R.string.loading_dialog_text));
        // getArguments is non-null only when the fragment is created the way step one does it,
        // with setArguments before the commit.
        phoneNum = getArguments().getString(PHONE_NUM_KEY);
        // The eye checkbox appears when the field calls onStart and hides on onFinish; the null
        // checks skip this once the views are unbound.
        pwdReset.setOnEyeVisibleListener(new ActionCallback() {
            @Override
            public void onStart() {
                if (resetEye != null) {
                    resetEye.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinish() {
                if (resetEye != null) {
                    resetEye.setVisibility(View.GONE);
                }
            }
        });
        pwdConfirm.setOnEyeVisibleListener(new ActionCallback() {
            @Override
            public void onStart() {
                if (confirmEye != null) {
                    confirmEye.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinish() {
                if (confirmEye != null) {
                    confirmEye.setVisibility(View.GONE);
                }
            }
        });

        btnFindPwdConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkInput()) {
                    //确认按钮
                    resetPassword();
                }
            }
        });
        // Both eye boxes share this fragment as their listener, and onCheckedChanged tells them
        // apart by view id.
        resetEye.setOnCheckedChangeListener(this);
        confirmEye.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.confirm_eye:
                if (isChecked) {
                    //设置文本为可见形式
                    pwdConfirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //设置文本为密码形式
                    pwdConfirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Switching the transformation method moves the cursor, so it is put back at the
                // end of the text.
                pwdConfirm.setSelection(pwdConfirm.getText().length());
                break;
            case R.id.reset_eye:
                if (isChecked) {
                    //设置文本为可见形式
                    pwdReset.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //设置文本为密码形式
                    pwdReset.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Same cursor reset as for the confirm field.
                pwdReset.setSelection(pwdReset.getText().length());
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder so onDestroyView can release the views bound here.
        unbinder2 = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Reports only the first problem: an empty new password, then an empty confirmation, then a
     * mismatch. Both values are trimmed first, so "abc " and "abc" count as equal, while "abc" and
     * "abd" give the mismatch toast.
     */
    private boolean checkInput() {
        boolean isInputValid = false;
        String resetPassword = pwdReset.getText().toString().trim();
        String confirmPassword = pwdConfirm.getText().toString().trim();
        if (TextUtils.isEmpty(resetPassword)) {
            ToastUtils.show(R.string.password_empty, 3);
        } else if (TextUtils.isEmpty(confirmPassword)) {
            ToastUtils.show(R.string.password_confirm_empty, 3);
        } else if (!resetPassword.equals(confirmPassword)) {
            ToastUtils.show(R.string.password_confirm_match, 3);
        } else {
            isInputValid = true;
        }
        return isInputValid;
    }

    public void resetPassword() {
        // Shown before the request and dismissed in both onResponse and onFailure, so every
        // completion closes it.
        loadingDialog.show();
        String resetPassword = pwdReset.getText().toString().trim();
        // Sends the trimmed password, the same value checkInput compared.
        ResetPassInfo info = new ResetPassInfo(phoneNum, resetPassword);
        // enqueue runs the request asynchronously; on Android, Retrofit delivers these callbacks
        // on the main thread, so they can touch views and show toasts.
        ApiClient.getInstance().create(ApiService3.class).resetPassword(info).enqueue(new Callback<ResetPwdResult>() {
            @Override
            public void onResponse(Call<ResetPwdResult> call, Response<ResetPwdResult> response) {
                loadingDialog.dismiss();
                ResetPwdResult resetPwdResult = response.body();
                // Only code 1 counts as success. A body with any other code shows the server's
                // message, and a missing body falls to the generic failure toast.
                if (resetPwdResult != null && resetPwdResult.getCode() == 1) {
                    ToastUtils.show(R.string.toast_text_success, 1);
                    // The fragment may have been removed while the request was in flight, and
                    // getActivity would then be null; navigation is skipped, but the success toast
                    // still shows.
                    if (isAdded()) {
                        IntentUtils.startActivity(getActivity(), LoginActivity.class);
                        getActivity().finish();
                    }
                } else if (resetPwdResult != null) {
                    ToastUtils.show(resetPwdResult.getMessage(), 2);
                } else {
                    // no body, e.g. an HTTP error status
                    ToastUtils.show(R.string.loading_fail, 5);
                }
            }

            @Override
            public void onFailure(Call<ResetPwdResult> call, Throwable t) {
                loadingDialog.dismiss();
                // Network or conversion failures land here and get the same generic toast as a
                // missing body.
                ToastUtils.show(R.string.loading_fail, 5);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        unbinder2.unbind();
    }
}
