/*
 * Loads the extract list through UserApi's RxJava stream and hands the result to the attached
 * RequestView. The request is subscribed on the io scheduler and observed on the Android main
 * thread, so the view calls in onSuccess and onFailure run on the UI thread. Both paths check that
 * a view is still attached before touching it.
 */
package com.lormevo.sysatia.ui.mine.wallet.transaction;

import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.UserApi;
import com.lormevo.sysatia.base2.RequestView;
import com.lormevo.sysatia.base.rx.BaseObserver;
import com.lormevo.sysatia.base.rx.presenter.BasePresenter;
import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.user.ExtractListResult;
import com.lormevo.sysatia.model.entities.user.SampleInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExtractListPresenter extends BasePresenter<RequestView<ExtractListResult>> {

    public void queryExtractList(SampleInfo info) {
        ApiClient.getInstance().create(UserApi.class)
                .listExtracts(info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    protected void onSuccess(BaseResponseBody rbody) {
                        // The body is cast to ExtractListResult, which holds as long as
                        // listExtracts emits that type.
                        handleResult((ExtractListResult) rbody);
                    }

                    protected void handleResult(ExtractListResult data) {
                        if (view != null) {
                            view.showData(data);
                            view.hideLoading();
                        }
                    }

                    @Override
                    protected void onFailure(int code, String error) {
                        // The base failure handling runs first, then the attached view gets the
                        // error text and the loader is hidden.
                        super.onFailure(code, error);
                        if (view != null) {
                            view.showError(error);
                            view.hideLoading();
                        }
                    }
                });
    }

}
