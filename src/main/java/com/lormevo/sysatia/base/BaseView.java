/*
 * Marker view interface that adds nothing to MvpView.
 */
package com.lormevo.sysatia.base;

import com.lormevo.sysatia.common.core.MvpView;

public interface BaseView extends MvpView {
}
