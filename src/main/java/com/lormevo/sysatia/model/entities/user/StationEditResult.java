package com.lormevo.sysatia.model.entities.user;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

/**
 * 编辑服务站结果
 */
public class StationEditResult extends BaseResponseBody {
}
