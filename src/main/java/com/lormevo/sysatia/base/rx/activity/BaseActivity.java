package com.lormevo.sysatia.base.rx.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.model.entities.init.InitConfig;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.util.DialogFactory;
import com.lormevo.sysatia.util.ToastUtils;
import com.lormevo.sysatia.widget.LoadingLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 基础Activity: sets the layout and binds the views, sets up the toolbar if getToolbar gives one,
 * then calls initPresenter, initData and initView in that order.
 */
public abstract class BaseActivity extends AppCompatActivity implements LoadingLayout.OnRetryClickListener {

    protected Context context;
    /**
     * The signed-in user when the screen was created, or null.
     */
    protected UserInfo userInfo;
    protected String apiUrl;
    protected Dialog loadingDialog;
    /**
     * Set by the screens that wrap their content; presenters switch it between loading, content
     * and error. Its retry tap calls onRetryClick.
     */
    public LoadingLayout loadingLayout;
    protected boolean initialState;
    protected boolean loginState;

    private Unbinder unbinder;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        FlyApplication app = FlyApplication.getInstance();
        userInfo = app.getUserInfo();
        InitConfig.InitConfigInfo initConfig = app.getInitConfig();
        apiUrl = initConfig == null ? null : initConfig.getF_APIUrl();
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        loadingDialog = DialogFactory.createLoadingDialog(this, getString(R.string.loading));
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            // Set before setSupportActionBar, which keeps a title the toolbar already has.
            if (getTitleResId() != 0) {
                toolbar.setTitle(getTitleResId());
            }
            setSupportActionBar(toolbar);
            enableBackNavigation();
        }
        initPresenter();
        initData(savedInstanceState);
        initView(savedInstanceState);
        initAfter(savedInstanceState);
    }

    protected abstract int getLayoutId();

    /**
     * The toolbar to use as the action bar, or null for a screen that sets up its own.
     */
    protected Toolbar getToolbar() {
        return null;
    }

    @StringRes
    protected int getTitleResId() {
        return 0;
    }

    protected void initPresenter() {
    }

    /**
     * Runs before initView: read the extras and prepare what the views need.
     */
    protected void initData(Bundle savedInstanceState) {
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected void initAfter(Bundle savedInstanceState) {
    }

    /**
     * Shows the up arrow on the action bar; a tap on it goes back.
     */
    protected void enableBackNavigation() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The retry tap of loadingLayout; subclasses load again after calling super.
     */
    @Override
    public void onRetryClick() {
        if (loadingLayout != null) {
            loadingLayout.showLoading();
        }
    }

    /**
     * Disposes the stream when this screen is destroyed, so no result reaches it afterwards.
     */
    public <T> ObservableTransformer<T, T> bindToLifecycle() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
            }
        };
    }

    public void showLoading(boolean show) {
        if (show) {
            loadingDialog.show();
        } else if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showMessage(String msg) {
        ToastUtils.show(msg);
    }

    public void showToast(String msg, int type) {
        ToastUtils.show(msg, type);
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        unbinder.unbind();
        super.onDestroy();
    }
}
