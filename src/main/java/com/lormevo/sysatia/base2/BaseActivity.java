/*
 * A base screen that reads the application, the stored user and the server config, sets the
 * layout, binds the views and builds a loading dialog. It then wraps the content in a
 * LoadingLayout whose retry tap calls onRetry, and runs the subclass hooks. onRestart rereads the
 * user, and onDestroy releases the dialog and the view binding.
 */
package com.lormevo.sysatia.base2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.model.entities.init.InitConfig;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.util.DialogFactory;
import com.lormevo.sysatia.util.ToastUtils;
import com.lormevo.sysatia.util.UserHelper;
import com.lormevo.sysatia.widget.LoadingLayout;

/**
 * 基础Activity: beforeCreate runs before the layout is set; once the views are bound, initData,
 * then onViewsBound, initViews and setListeners.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Because getClass runs on the instance, tag is the concrete subclass's simple name, not
     * BaseActivity.
     */
    public String tag = getClass().getSimpleName();

    protected Context context;
    protected FlyApplication app;
    protected UserHelper userHelper;
    protected UserInfo userInfo;
    protected InitConfig.InitConfigInfo initConfig;
    protected String apiUrl;
    /**
     * A screen that needs a user closes when it comes back after the user logged out; screens
     * that work without a user set this to false.
     */
    protected boolean checkLoginOnRestart = true;
    protected Dialog loadingDialog;
    public LoadingLayout loadingView;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        app = FlyApplication.getInstance();
        userHelper = new UserHelper();
        userInfo = UserHelper.getUserInfo();
        initConfig = app.getInitConfig();
        // apiUrl stays null until a config has been loaded once, so subclasses must check it;
        // getInitConfig parses the stored JSON anew on each call.
        apiUrl = initConfig == null ? null : initConfig.getF_APIUrl();
        // beforeCreate runs before setContentView, the last point at which window features can
        // still be requested.
        beforeCreate();
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        loadingDialog = DialogFactory.createLoadingDialog(this, getString(R.string.loading));
        // Created before any hook runs, so initData, initViews and onRetry can always use
        // loadingView.
        loadingView = LoadingLayout.wrap(this, false);
        loadingView.setOnRetryClickListener(new LoadingLayout.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                onRetry();
            }
        });
        initData(savedInstanceState);
        onViewsBound();
        initViews();
        setListeners();
    }

    public abstract int getLayoutId();

    public void beforeCreate() {
    }

    /**
     * Runs after initData, which sets what the screen shows (a title may depend on it), before
     * initViews.
     */
    protected void onViewsBound() {
    }

    public abstract void initViews();

    public void setListeners() {
    }

    public abstract void initData(Bundle savedInstanceState);

    /**
     * The retry tap of the loading view; subclasses load again after calling super.
     */
    public void onRetry() {
        loadingView.showLoading();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Read again because the user may have logged in or out while another screen was in front;
        // subclasses see the fresh value after super.onRestart.
        userInfo = UserHelper.getUserInfo();
        if (checkLoginOnRestart && userInfo == null) {
            finish();
        }
    }

    protected void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        // The navigation tap calls onBackPressed directly, so any subclass override of it applies.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Shows the back arrow; the screens set their own title view.
     */
    protected void setupActionBar() {
        // getSupportActionBar is null when no toolbar was set and the theme gives no action bar;
        // nothing changes then.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    protected void setTextResAndStopLoading(TextView textView, @StringRes int resId) {
        setTextAndStopLoading(textView, getString(resId));
    }

    protected void setTextAndStopLoading(TextView textView, String text) {
        textView.setText(text);
        // showLoading(false) dismisses only a showing dialog, so calling this without an earlier
        // show does nothing to the dialog.
        showLoading(false);
    }

    public void showLoading(boolean show) {
        if (show) {
            loadingDialog.show();
        } else if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showLoading() {
        loadingDialog.show();
    }

    public void hideLoading() {
        // Dismisses without checking isShowing, unlike showLoading(false).
        loadingDialog.dismiss();
    }

    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    public void showLongMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed first, because a dialog still showing when its activity is
        // destroyed leaks its window.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Unbinding clears the bound view fields, so no late callback may touch them after this.
        unbinder.unbind();
        super.onDestroy();
    }
}
