/*
 * Empty marker view interface that extends MvpView for authentication screens.
 */
package com.lormevo.sysatia.ui.mine.authentication.mvp;

import com.lormevo.sysatia.base.rx.view.MvpView;

public interface AuthViewBase extends MvpView {
}
