package com.lormevo.sysatia.model.entities.user;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

/**
 * 支付密码结果
 */
public class PayPwdResult extends BaseResponseBody {
}
