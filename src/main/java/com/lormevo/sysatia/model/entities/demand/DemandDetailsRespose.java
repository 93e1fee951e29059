package com.lormevo.sysatia.model.entities.demand;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

import java.io.Serializable;

/**
 * 需求详情 of the older demand screens (POST /listTaskDetail). The screens that read its parts are
 * left out of the build, so DataBean carries none here.
 */
public class DemandDetailsRespose extends BaseResponseBody {

    public static class DataBean implements Serializable {
    }
}
