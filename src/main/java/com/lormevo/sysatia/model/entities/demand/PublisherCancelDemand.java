/*
 * Has the same fields and constructor order as PublisherCancelDemandBody: the release task id
 * first, then the user id, both public.
 */
package com.lormevo.sysatia.model.entities.demand;

/**
 * 发包方取消订单
 **/

public class PublisherCancelDemand {
    public String releaseTaskId;//任务编号
    public String userId;//用户编号

    public PublisherCancelDemand(String releaseTaskId, String userId) {
        this.releaseTaskId = releaseTaskId;
        this.userId = userId;
    }
}
