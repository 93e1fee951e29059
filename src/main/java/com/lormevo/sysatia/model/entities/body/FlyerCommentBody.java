/*
 * Request body built through setters, one per field; any field left unset stays null, and there
 * are no getters to read values back.
 */
package com.lormevo.sysatia.model.entities.body;

/**
 * 飞手对发布者的评价; really is the rating, 1 to 5, as text.
 */
public class FlyerCommentBody {

    private String taskId;
    private String userId;
    private String really;
    private String comment;

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setReally(String really) {
        this.really = really;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
