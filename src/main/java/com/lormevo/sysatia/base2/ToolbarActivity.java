package com.lormevo.sysatia.base2;

import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;

/**
 * 带标题栏的Activity: the toolbar becomes the action bar, with the title from getTitleRes and a
 * back arrow that closes the screen.
 */
public abstract class ToolbarActivity extends BaseActivity {

    public abstract Toolbar getToolbar();

    @StringRes
    public abstract int getTitleRes();

    @Override
    protected void onViewsBound() {
        Toolbar toolbar = getToolbar();
        toolbar.setTitle(getTitleRes());
        setupToolbar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
