/*
 * Sets up each screen in a fixed order on creation: arguments, layout, ButterKnife binding,
 * optional title bar, then views and data. The loading dialog from LoadingActivity already exists
 * by then. Subclasses supply the layout id and initData. A subclass can also return a title bar
 * and a title to get a back button that finishes the activity.
 */
package com.lormevo.sysatia.base3;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base.loading.LoadingActivity;

/**
 * 基础Activity
 */
public abstract class BaseActivity extends LoadingActivity implements View.OnClickListener {

    public String tag = getClass().getSimpleName();

    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before setContentView, so initArguments cannot reach any view.
        initArguments(savedInstanceState);
        setContentView(getLayoutId());
        // Binding comes after setContentView so that the injected views exist; the unbinder is
        // kept for onDestroy.
        unbinder = ButterKnife.bind(this);
        setupTitleBar(getTitleBar(), getPageTitle());
        initViews(savedInstanceState);
        initData(savedInstanceState);
    }

    /**
     * 初始化标题栏
     */
    private void setupTitleBar(ViewGroup titleBar, String title) {
        // With the default null title bar this step is skipped. A title bar that is returned must
        // contain iv_back and tv_title.
        if (titleBar != null) {
            titleBar.findViewById(R.id.iv_back).setOnClickListener(this);

            TextView tvTitle = (TextView) titleBar.findViewById(R.id.tv_title);
            tvTitle.setText(title);
        }
    }

    /**
     * 获得页面标题
     */
    public String getPageTitle() {
        return null;
    }

    /**
     * 获取标题栏布局
     */
    public ViewGroup getTitleBar() {
        return null;
    }

    /**
     * 初始化参数
     */
    protected void initArguments(Bundle savedInstanceState) {
    }

    /**
     * 获得布局id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化视图
     */
    public void initViews(Bundle savedInstanceState) {
    }

    /**
     * 初始化数据
     */
    protected abstract void initData(Bundle savedInstanceState);

    @Override
    protected void onDestroy() {
        // Views are unbound before the superclass tears the activity down.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled here. A subclass that overrides onClick keeps the back
        // behaviour only if it calls super.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

}
