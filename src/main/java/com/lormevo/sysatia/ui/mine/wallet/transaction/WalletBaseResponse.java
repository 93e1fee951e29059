/*
 * A BasePresenter bound to a RequestView of BaseResponseBody that adds no members of its own.
 */
package com.lormevo.sysatia.ui.mine.wallet.transaction;

import com.lormevo.sysatia.base2.RequestView;
import com.lormevo.sysatia.base.rx.presenter.BasePresenter;
import com.lormevo.sysatia.model.entities.BaseResponseBody;

public class WalletBaseResponse extends BasePresenter<RequestView<BaseResponseBody>> {

}
