/*
 * Base fragment that runs initData right after the superclass initView, so data loading starts
 * once views exist; getUserInfo reads the FlyApplication singleton.
 */
package com.lormevo.sysatia.base;

import android.os.Bundle;

import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.common.core.MvpFragment;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.sysatia.mvp.BasePresenter;

public abstract class BaseFragment<P extends BasePresenter> extends MvpFragment<P> {
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initData();
    }

    protected UserInfo getUserInfo() {
        return FlyApplication.getInstance().getUserInfo();
    }
}
