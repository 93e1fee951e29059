package com.lormevo.sysatia.model.entities.user;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

/**
 * 编辑地址结果
 */
public class LocationChangeResult extends BaseResponseBody {
}
