/*
 * Callbacks MyLevelActivity implements so its grid adapter can show every level and report item
 * taps.
 */
package com.lormevo.sysatia.ui.userinfo.view;

public interface LevelListListener {
    void refreshLevelList();
    void onItemClick(int position);
}
