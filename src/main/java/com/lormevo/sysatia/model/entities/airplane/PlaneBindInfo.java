/*
 * Pairs one userId with a list of planBodyIds, both given to the constructor. The list reference
 * is stored as passed, so later changes to the caller's list show through here.
 */
package com.lormevo.sysatia.model.entities.airplane;

import java.util.List;

public class PlaneBindInfo {
    private String userId;
    private List<String> planBodyIds;

    public PlaneBindInfo(String userId, List<String> planBodyIds) {
        this.userId = userId;
        this.planBodyIds = planBodyIds;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<String> getPlanBodyIds() {
        return planBodyIds;
    }

    public void setPlanBodyIds(List<String> planBodyIds) {
        this.planBodyIds = planBodyIds;
    }
}
