/*
 * Hosts the password-recovery flow. On setup it places a FindPwdStepOneFragment into
 * fragment_container and registers itself as that fragment's CallbackView, so the header image
 * changes when step one hands over. The back button closes the screen. The code_get_error button
 * asks for CALL_PHONE with request code 0 before dialing the number from
 * initConfig.getF_Telphone(). The permission outcome arrives either through the TaskCallback given
 * to PermissionUtils or through onRequestPermissionsResult, and both paths either dial that number
 * or show the permission_deny toast.
 */
package com.lormevo.sysatia.ui.login;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.app.StatusBarUtils;
import com.lormevo.sysatia.base2.BaseActivity;
import com.lormevo.sysatia.model.callback.TaskCallback;
import com.lormevo.sysatia.ui.login.view.CallbackView;
import com.lormevo.sysatia.util.PermissionUtils;
import com.lormevo.sysatia.util.PhoneUtil;
import com.lormevo.sysatia.util.ToastUtils;

/**
 * 找回密码
 */
public class FindPwdActivity extends BaseActivity implements CallbackView {
    private final int mode;

    {
        mode = 0;
    }

    private FindPwdStepOneFragment stepOneFragment;
    @BindView(R.id.head_image)
    ImageView headImage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_pwd;
    }

    @Override
    public void beforeCreate() {

    }


    @Override
    public void initViews() {
        StatusBarUtils.setStatusBar(this);
        stepOneFragment = new FindPwdStepOneFragment();
        // Set before the commit so the callback is in place by the time step one can report
        // success; step one skips the call when it is null.
        stepOneFragment.setCallback(this);
        // replace rather than add keeps a single step fragment in the container, and step one
        // later replaces itself with step two the same way.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, stepOneFragment).commit();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Turns off the base class's checkLoginOnRestart flag for this screen.
        super.checkLoginOnRestart = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.back, R.id.code_get_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.code_get_error:
                // Request code 0 must match the check in onRequestPermissionsResult, which handles
                // the answer when the system dialog is shown; in this TaskCallback, onStart dials
                // and onFinish shows the denial toast.
                PermissionUtils.requestPermission(this, Manifest.permission.CALL_PHONE, 0, new TaskCallback() {
                    @Override
                    public void onStart() {
                        PhoneUtil.call(FindPwdActivity.this, initConfig.getF_Telphone());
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
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 is handled here; an empty grantResults array, as delivered for an
        // interrupted request, is treated as a denial.
        if (requestCode == 0) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限请求成功执行的逻辑
                PhoneUtil.call(this, initConfig.getF_Telphone());
            } else {
                //处理不授权的逻辑
                ToastUtils.show(R.string.permission_deny, 3);
            }
        }
    }

    @Override
    public void onCallback() {
        // Invoked by step one right after it swaps in step two, changing the header artwork for
        // the second step.
        this.headImage.setImageResource(R.drawable.bg_tea_plantation);
    }
}
