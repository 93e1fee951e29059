/*
 * Activity that shows the activity_web layout and does no further setup, since its initAfter hook
 * is empty.
 */
package com.lormevo.sysatia.ui.web;

import android.os.Bundle;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base.rx.activity.BaseActivity;

public class NewsWebActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initAfter(Bundle savedInstanceState) {

    }
}
