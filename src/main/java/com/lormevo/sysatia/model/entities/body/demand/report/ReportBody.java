/*
 * Request payload for a report: a free-text note, a fly id, a user id and a task id. The
 * constructor takes them in that order, and all four are strings, so swapping two arguments
 * compiles.
 */
package com.lormevo.sysatia.model.entities.body.demand.report;

public class ReportBody {
    String plaintNote;
    String flyId;
    String userId;
    String taskId;

    public ReportBody(String plaintNote, String flyId, String userId, String taskId) {
        this.plaintNote = plaintNote;
        this.flyId = flyId;
        this.userId = userId;
        this.taskId = taskId;
    }
}
