/*
 * Sends new and edited demands to the server through a Retrofit DemandApi proxy. Each response
 * stream passes through the lifecycle transformer built from this model and then reaches the
 * observer the caller supplies.
 */
package com.lormevo.sysatia.ui.demand2.publish;

import com.lormevo.sysatia.rx.BaseResponseObserver;
import com.lormevo.sysatia.rx.RxBase;
import com.lormevo.sysatia.rx.RxTransformers;
import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.body.demand.publish.DemandEditBody;
import com.lormevo.sysatia.model.entities.body.demand.publish.DemandPublishBody;
import com.lormevo.sysatia.model.entities.demand.publish.DemandPublishResponse;
import com.lormevo.sysatia.api.demand.DemandApi;
import com.lormevo.sysatia.api.ApiClient;

public class DemandPublishModel extends RxBase {
    /**
     * Posts the body through releaseTask; the caller's observer receives a DemandPublishResponse.
     */
    public void publishDemand(DemandPublishBody demandPublishBody, BaseResponseObserver<DemandPublishResponse> observer) {
        ApiClient.getInstance().getRetrofit().create(DemandApi.class)
                .releaseTask(demandPublishBody)
                .compose(RxTransformers.<DemandPublishResponse>composeWithLifecycle(this))
                .subscribe(observer);
    }

    /**
     * Same path through modifyTask, except the edit reply is a plain BaseResponseBody.
     */
    public void editDemand(DemandEditBody demandEditBody, BaseResponseObserver<BaseResponseBody> observer) {
        ApiClient.getInstance().getRetrofit().create(DemandApi.class)
                .modifyTask(demandEditBody)
                .compose(RxTransformers.<BaseResponseBody>composeWithLifecycle(this))
                .subscribe(observer);
    }
}
