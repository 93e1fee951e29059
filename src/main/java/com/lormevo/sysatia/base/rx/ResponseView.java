/*
 * View contract for paged requests, with separate success callbacks for refresh and load-more,
 * plus error, warning and loading hooks.
 */
package com.lormevo.sysatia.base.rx;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

public interface ResponseView<B extends BaseResponseBody> {
    void showError(String errorMsg);

    void showWarning(String errorMsg);

    void onRefreshSuccess(B respone);

    void onLoadMoreSuccess(B responseBody);

    void hideLoading();
}
