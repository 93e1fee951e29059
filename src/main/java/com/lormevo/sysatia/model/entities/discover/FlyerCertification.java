/*
 * Response for a flyer certificate lookup whose data reuses QueryData from the mine package
 * instead of a bean of its own.
 */
package com.lormevo.sysatia.model.entities.discover;

import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.mine.QueryData;

/**
 * 飞手证书查询的结果
 */
public class FlyerCertification extends BaseResponseBody {

    private QueryData data;

    public QueryData getData() {
        return data;
    }
}
