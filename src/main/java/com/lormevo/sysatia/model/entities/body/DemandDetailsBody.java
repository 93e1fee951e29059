/*
 * Request payload carrying a single release task id, which the constructor sets.
 */
package com.lormevo.sysatia.model.entities.body;

public class DemandDetailsBody {
    String releaseTaskId;

    public DemandDetailsBody(String releaseTaskId) {
        this.releaseTaskId = releaseTaskId;
    }
}
