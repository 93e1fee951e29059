package com.lormevo.sysatia.model.entities.user;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

/**
 * 领取礼品结果
 */

public class GetGiftResult extends BaseResponseBody{
}
