/*
 * Callbacks MyLevelActivity implements to receive a load failure, an error message or the level
 * result to display.
 */
package com.lormevo.sysatia.ui.userinfo.view;

import com.lormevo.sysatia.base2.VisibilityListener;
import com.lormevo.sysatia.model.entities.user.MyLevelResult;

public interface MyLevelView extends VisibilityListener {
    void showLoadFail();
    void showLevel(MyLevelResult result);
    void showError(String msg);
}
