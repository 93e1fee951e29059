package com.lormevo.sysatia.model.entities.payment;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

/**
 * 提现结果
 */
public class ReturnResult extends BaseResponseBody {
}
