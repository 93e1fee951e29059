/*
 * Fragment form of the BaseView contract, built on LazyFragment. Messages become toasts the same
 * way as in LoadingActivity, while showLoading and hideLoading do nothing unless a subclass
 * overrides them.
 */
package com.lormevo.sysatia.base.loading;

import android.support.annotation.StringRes;

import com.lormevo.sysatia.base3.LazyFragment;
import com.lormevo.sysatia.base.mvp.BaseView;
import com.lormevo.sysatia.util.ResourceUtils;
import com.lormevo.sysatia.util.ToastUtils;

/**
 * 支持加载功能的Fragment
 */
public abstract class LoadingFragment extends LazyFragment implements BaseView {

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@StringRes int resId) {
        // The resource-id overloads resolve the string and delegate to the string overloads, so
        // overriding a string overload also covers its resource-id form.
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
        ToastUtils.show(msg, length);
    }

}
