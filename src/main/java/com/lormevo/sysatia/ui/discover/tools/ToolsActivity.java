/*
 * Static tools screen that only sets up its toolbar and title; it loads no data.
 */
package com.lormevo.sysatia.ui.discover.tools;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.BaseActivity;

public class ToolsActivity extends BaseActivity {

    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tools;
    }

    @Override
    public void beforeCreate() {
    }

    @Override
    public void initViews() {
        setupToolbar(toolBar);
        // No data load follows, so setting the title and stopping the loading state here is the
        // only setup of visible content.
        setTextResAndStopLoading(toolBarTitle, R.string.title_little_tools);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Turns off the login re-check on restart, the same as HiServiceActivity.
        checkLoginOnRestart = false;
    }
}
