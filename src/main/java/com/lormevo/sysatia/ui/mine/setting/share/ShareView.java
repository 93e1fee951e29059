package com.lormevo.sysatia.ui.mine.setting.share;

import com.lormevo.sysatia.base2.VisibilityListener;
import com.lormevo.sysatia.model.entities.mine.ShareMsgResult;

/**
 * A screen that shares: it gets the share content the server keeps for its kind.
 */
public interface ShareView extends VisibilityListener {

    void showShareMsg(ShareMsgResult resultBean);

    void showError(String error);

    /**
     * The request did not reach the server.
     */
    void onComplete();
}
