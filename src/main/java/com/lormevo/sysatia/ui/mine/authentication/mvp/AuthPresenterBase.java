/*
 * Empty presenter base that binds BasePresenter to the AuthViewBase view type.
 */
package com.lormevo.sysatia.ui.mine.authentication.mvp;

import com.lormevo.sysatia.base.rx.presenter.BasePresenter;

public class AuthPresenterBase extends BasePresenter<AuthViewBase> {
}
