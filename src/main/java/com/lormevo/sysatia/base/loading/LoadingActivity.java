/*
 * Base activity that implements BaseView. It builds one loading dialog when it is created, shows
 * and hides that dialog on request, and turns messages given as text or as a string resource into
 * toasts. The dialog is dismissed on destruction if it is still visible.
 */
package com.lormevo.sysatia.base.loading;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base.mvp.BaseView;
import com.lormevo.sysatia.util.DialogFactory;
import com.lormevo.sysatia.util.ResourceUtils;
import com.lormevo.sysatia.util.ToastUtils;

/**
 * 支持加载功能的Activity
 */
public abstract class LoadingActivity extends AppCompatActivity implements BaseView {

    private Dialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // showLoading uses this dialog without a null check, so it may be called only after
        // onCreate has run.
        loadingDialog = DialogFactory.createLoadingDialog(this, ResourceUtils.getString(R.string.loading));
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before super.onDestroy so that it is not left open on a window that
        // is being torn down.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@StringRes int resId) {
        // Each resource-id overload resolves the string and hands it to the matching string
        // overload. A subclass that overrides a string overload therefore changes the matching
        // resource-id overload as well.
        showMessage(ResourceUtils.getString(resId));
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showMessage(@StringRes int resId, int length) {
        showMessage(ResourceUtils.getString(resId), length);
    }

    @Override
    public void showMessage(String msg, int length) {
        // The length value is passed to ToastUtils unchanged.
        ToastUtils.show(msg, length);
    }

}
