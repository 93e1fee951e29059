/*
 * Request body that names one demand and one flyer, with an int type that selects the action.
 */
package com.lormevo.sysatia.model.entities.body.demand;

import com.lormevo.sysatia.util.JsonUtils;

/**
 * 接单 (type 1) or 选定飞手 (type 0): the demand and the flyer.
 */
public class AcceptDemandBody {

    /**
     * The constructor stores any int without checking it, so values other than 1 and 0 pass
     * through unchanged.
     */
    private int type;
    private String releaseTaskId;
    private String userId;

    public AcceptDemandBody(int type, String releaseTaskId, String userId) {
        this.type = type;
        this.releaseTaskId = releaseTaskId;
        this.userId = userId;
    }

    /**
     * Returns the JSON text that JsonUtils builds from this object.
     */
    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
