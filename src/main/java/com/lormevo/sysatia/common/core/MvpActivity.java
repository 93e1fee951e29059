package com.lormevo.sysatia.common.core;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.state.LoadingState;
import com.lormevo.sysatia.state.RetryState;
import com.lormevo.sysatia.util.DialogFactory;
import com.lormevo.sysatia.util.ToastUtils;
import com.sysatia.mvp.IPresenter;

/**
 * Base of the demand2 screens. onCreate: createPresenter → setContentView(getLayoutId()) →
 * ButterKnife.bind → the loading/retry pages registered over getContentView() → initData →
 * initView. showLoading/showError lay the page over the content, hideLoading/showContent remove it;
 * a click on a page calls onReload.
 */
public abstract class MvpActivity<P extends IPresenter> extends AppCompatActivity implements MvpView {

    public P presenter;

    private Unbinder unbinder;
    private LoadService loadService;
    private Dialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        loadService = new LoadSir.Builder()
                .addCallback(new LoadingState())
                .addCallback(new RetryState())
                .build()
                .register(getContentView(), new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        MvpActivity.this.onReload(v);
                    }
                });
        initData(savedInstanceState);
        initView(savedInstanceState);
    }

    /**
     * The presenter, or null for a screen without one.
     */
    protected P createPresenter() {
        return null;
    }

    protected abstract int getLayoutId();

    /**
     * The view the loading and retry pages cover; by default the whole layout.
     */
    protected View getContentView() {
        return ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initView(Bundle savedInstanceState) {
    }

    /**
     * Called when the user taps the retry (or loading) page.
     */
    public void onReload(View v) {
    }

    public void showLoading() {
        loadService.showCallback(LoadingState.class);
    }

    public void hideLoading() {
        loadService.showSuccess();
    }

    public void showContent() {
        loadService.showSuccess();
    }

    public void showError() {
        loadService.showCallback(RetryState.class);
    }

    /**
     * A modal loading dialog, for an action that keeps the content on screen.
     */
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = DialogFactory.createLoadingDialog(this, getString(R.string.loading));
        }
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showMessage(String msg) {
        ToastUtils.show(msg);
    }

    public void showMessage(String msg, int type) {
        ToastUtils.show(msg, type);
    }

    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    public void showToast(@StringRes int resId) {
        ToastUtils.show(resId);
    }

    public void showToast(@StringRes int resId, int type) {
        ToastUtils.show(resId, type);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        hideProgress();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
