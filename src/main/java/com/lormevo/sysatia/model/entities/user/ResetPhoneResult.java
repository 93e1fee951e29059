package com.lormevo.sysatia.model.entities.user;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

/**
 * 修改手机号结果
 */
public class ResetPhoneResult extends BaseResponseBody {
}
