package com.lormevo.sysatia.update.listener;

/**
 * 更新对话框的按钮回调：1 立即更新，0 关闭。
 */
public interface UpdateListener {
    void onButtonClick(int which);
}
