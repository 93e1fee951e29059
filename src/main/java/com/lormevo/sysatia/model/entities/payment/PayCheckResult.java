package com.lormevo.sysatia.model.entities.payment;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

/**
 * 支付结果查询: code 1 is paid.
 */
public class PayCheckResult extends BaseResponseBody {
}
