package com.lormevo.sysatia.model.entities.user;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

/**
 * 删除地址结果
 */
public class LocationDeleteResult extends BaseResponseBody {
}
