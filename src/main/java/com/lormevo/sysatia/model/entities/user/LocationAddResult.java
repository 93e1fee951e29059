package com.lormevo.sysatia.model.entities.user;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

/**
 * 新增地址结果
 */
public class LocationAddResult extends BaseResponseBody {
}
