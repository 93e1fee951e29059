/*
 * Loads crop types for CropListActivity. It shows loading, asks CropListModel for the user's type
 * info, and then either fills the list or switches the screen to its error state. On success,
 * loading is hidden and content is shown before the data is handed over. On failure, the error
 * text is logged, shown as a toast, and the error view is displayed, so the activity's reload can
 * try again.
 */
package com.lormevo.sysatia.ui.demand2.publish.crop;

import com.sysatia.mvp.BasePresenter;
import com.lormevo.sysatia.rx.BaseResponseObserver;
import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.user.GetTypeResult;
import com.sysatia.common.DebugLog;
import com.sysatia.mvp.IModel;

public class CropListPresenter extends BasePresenter {

    public CropListPresenter(CropListActivity view) {
        super(view);
    }

    @Override
    protected IModel getModel() {
        return createModel();
    }

    protected CropListModel createModel() {
        return new CropListModel();
    }

    public void loadCropTypes(String userId){
        ((CropListActivity) view).showLoading();
        ((CropListModel) model).requestCropTypes(userId, new BaseResponseObserver() {
            @Override
            protected void onSuccess(BaseResponseBody body) {
                onCropTypesLoaded((GetTypeResult) body);
            }

            @Override
            protected void onFail(String error) {
                // Logged before the view updates, so the error text is recorded even if showing it
                // fails.
                DebugLog.error("ygl", "onFail: " + error);
                ((CropListActivity) view).hideLoading();
                ((CropListActivity) view).showToast(error);
                ((CropListActivity) view).showError();
            }

            protected void onCropTypesLoaded(GetTypeResult getTypeResult) {
                ((CropListActivity) view).hideLoading();
                ((CropListActivity) view).showContent();
                ((CropListActivity) view).showCropTypes(getTypeResult);
            }
        });
    }
}
