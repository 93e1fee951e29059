/*
 * Requests machine and crop type info for a user id from UserApi, wrapping the id in a SampleInfo
 * body. The call is composed with the lifecycle transformer bound to this model before the
 * caller's observer subscribes.
 */
package com.lormevo.sysatia.ui.demand2.publish.crop;

import com.lormevo.sysatia.api.UserApi;
import com.lormevo.sysatia.rx.BaseResponseObserver;
import com.lormevo.sysatia.rx.RxBase;
import com.lormevo.sysatia.rx.RxTransformers;
import com.lormevo.sysatia.model.entities.user.GetTypeResult;
import com.lormevo.sysatia.model.entities.user.SampleInfo;
import com.lormevo.sysatia.api.ApiClient;

public class CropListModel extends RxBase {

    public void requestCropTypes(String userId, BaseResponseObserver<GetTypeResult> observer) {
        ApiClient.getInstance()
                .create(UserApi.class)
                .getMachineTypeInfo(new SampleInfo(userId))
                .compose(RxTransformers.<GetTypeResult>composeWithLifecycle(this))
                .subscribe(observer);
    }
}
