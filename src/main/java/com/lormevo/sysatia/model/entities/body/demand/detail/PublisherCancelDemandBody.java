/*
 * Request payload with two public fields, a release task id and a user id. The constructor takes
 * the task id first and then the user id.
 */
package com.lormevo.sysatia.model.entities.body.demand.detail;

/**
 * 发包方取消订单
 **/

public class PublisherCancelDemandBody {
    public String releaseTaskId;//任务编号
    public String userId;//用户编号

    public PublisherCancelDemandBody(String releaseTaskId, String userId) {
        this.releaseTaskId = releaseTaskId;
        this.userId = userId;
    }
}
