/*
 * Sends demand requests to the server: fetching a detail page, accepting, cancelling, both kinds
 * of comment, finishing, freezing money and the publisher's finish. Each method builds a DemandApi
 * client from the shared ApiClient Retrofit instance and composes the call with
 * RxTransformers.composeWithLifecycle bound to this model. It then subscribes the caller's
 * observer, so results arrive only through that observer and no method returns anything. Methods
 * that take plain ids wrap them in request body objects before sending.
 */
package com.lormevo.sysatia.ui.demand2.detail;

import com.lormevo.sysatia.rx.BaseResponseObserver;
import com.lormevo.sysatia.rx.RxBase;
import com.lormevo.sysatia.rx.RxTransformers;
import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.body.FlyerCommentBody;
import com.lormevo.sysatia.model.entities.body.FreezeMoneyBody;
import com.lormevo.sysatia.model.entities.body.PublisherCommentBody;
import com.lormevo.sysatia.model.entities.body.demand.AcceptDemandBody;
import com.lormevo.sysatia.model.entities.body.demand.detail.PublisherCancelDemandBody;
import com.lormevo.sysatia.model.entities.demand.FinishDemandBody;
import com.lormevo.sysatia.model.entities.demand.PublisherFinishDemand;
import com.lormevo.sysatia.model.entities.demand.detail.DemandDetailInfo;
import com.lormevo.sysatia.api.demand.DemandApi;
import com.sysatia.common.DebugLog;
import com.lormevo.sysatia.api.ApiClient;

public class DemandModel extends RxBase {
    /**
     * Log tag; only acceptDemand writes with it.
     */
    public static final String TAG = "DemandModel";

    // 每页 10 条
    public void fetchDemandDetail(String userId, String demandId, int pageNo,
                                  BaseResponseObserver<DemandDetailInfo> observer) {
        // pageNo goes to the API unchanged, so the caller owns the page numbering; the page size
        // sent is the fixed 10.
        ApiClient.getInstance().getRetrofit().create(DemandApi.class)
                .getAcceptDetail(userId, demandId, pageNo, 10)
                .compose(RxTransformers.composeWithLifecycle(this))
                .subscribe(observer);
    }

    /**
     * 接单
     *
     * @param type     类型
     * @param flyerId  用户id
     * @param demandId 需求id
     */
    public void acceptDemand(int type, String flyerId, String demandId,
                             BaseResponseObserver<BaseResponseBody> observer) {
        // Arguments go to AcceptDemandBody in the order type, flyerId, demandId; the presenter
        // passes its taskId in the demandId slot.
        AcceptDemandBody acceptDemandBody = new AcceptDemandBody(type, flyerId, demandId);
        // The request body is logged through its toString before the call is made.
        DebugLog.info(TAG, "acceptDemand: " + acceptDemandBody.toString());
        ApiClient.getInstance().getRetrofit().create(DemandApi.class)
                .acceptTask(acceptDemandBody)
                .compose(RxTransformers.composeWithLifecycle(this))
                .subscribe(observer);
    }

    /**
     * Cancelling posts to the deleteTask endpoint with a body holding only the user id and demand
     * id.
     */
    public void cancelDemand(String userId, String demandId, BaseResponseObserver<BaseResponseBody> observer) {
        PublisherCancelDemandBody cancelBody = new PublisherCancelDemandBody(userId, demandId);
        ApiClient.getInstance().getRetrofit().create(DemandApi.class)
                .deleteTask(cancelBody)
                .compose(RxTransformers.composeWithLifecycle(this))
                .subscribe(observer);

    }

    /**
     * 发布者对 飞手评价
     */
    public void publisherComment(PublisherCommentBody publisherCommentBody, BaseResponseObserver<BaseResponseBody> observer) {
        // The caller builds the comment body; this method sends it as given to commentAsPublisher.
        ApiClient.getInstance().getRetrofit().create(DemandApi.class)
                .commentAsPublisher(publisherCommentBody)
                .compose(RxTransformers.composeWithLifecycle(this))
                .subscribe(observer);

    }

    /**
     * 飞手对 发布者的评价
     */
    public void flyerComment(FlyerCommentBody flyerCommentBody, BaseResponseObserver<BaseResponseBody> observer) {
        // Same flow as publisherComment, but the body goes to commentAsFlyer.
        ApiClient.getInstance().getRetrofit().create(DemandApi.class)
                .commentAsFlyer(flyerCommentBody)
                .compose(RxTransformers.composeWithLifecycle(this))
                .subscribe(observer);

    }


    /**
     * 完成需求
     */
    public void finishDemand(FinishDemandBody finishDemandBody,
                             BaseResponseObserver<BaseResponseBody> observer) {
        // Unlike publisherFinishDemand, this takes a ready-made FinishDemandBody and posts it to
        // finishTask.
        ApiClient.getInstance().getRetrofit().create(DemandApi.class)
                .finishTask(finishDemandBody)
                .compose(RxTransformers.composeWithLifecycle(this))
                .subscribe(observer);

    }


    /**
     * 冻结金额 请求
     */
    public void freezeMoney(FreezeMoneyBody freezeMoneyBody,
                            BaseResponseObserver<BaseResponseBody> observer) {
        // The body is sent as given to freezeWorkingMoney; any checks on its contents must happen
        // before this call.
        ApiClient.getInstance().getRetrofit().create(DemandApi.class)
                .freezeWorkingMoney(freezeMoneyBody)
                .compose(RxTransformers.composeWithLifecycle(this))
                .subscribe(observer);
    }

    /**
     * 需求发布者 完成需求
     */
    public void publisherFinishDemand(String userId, String taskId,
                                      BaseResponseObserver<BaseResponseBody> observer) {
        // The publisher's finish request carries only the user id and task id and goes to
        // transferWorkingMoney, not finishTask.
        PublisherFinishDemand finishDemandBody = new PublisherFinishDemand(userId, taskId);
        // The observer gets the transfer result exactly as the other requests get theirs, through
        // the lifecycle-composed stream.
        ApiClient.getInstance().getRetrofit().create(DemandApi.class)
                .transferWorkingMoney(finishDemandBody)
                .compose(RxTransformers.composeWithLifecycle(this))
                .subscribe(observer);

    }

}
