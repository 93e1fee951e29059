package com.lormevo.sysatia.common.core;

import com.sysatia.mvp.IView;

/**
 * The screens built on MvpActivity and MvpFragment, as the IView their presenters are given.
 */
public interface MvpView extends IView {
}
