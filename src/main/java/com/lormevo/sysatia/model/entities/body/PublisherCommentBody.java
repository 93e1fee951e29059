/*
 * Request body for a publisher's rating of a flyer. It is filled field by field through setters
 * and has no getters, so nothing in this class reads a value back.
 */
package com.lormevo.sysatia.model.entities.body;

/**
 * 发布者对飞手的评价; the three ratings, 1 to 5, as text.
 */
public class PublisherCommentBody {

    private String taskId;
    private String userId;
    private String flyerId;
    private String efficiency;
    private String effect;
    private String attitude;
    /**
     * Free-text remark sent with the three ratings; any field never set stays null.
     */
    private String comment;

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setFlyerId(String flyerId) {
        this.flyerId = flyerId;
    }

    public void setEfficiency(String efficiency) {
        this.efficiency = efficiency;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public void setAttitude(String attitude) {
        this.attitude = attitude;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
