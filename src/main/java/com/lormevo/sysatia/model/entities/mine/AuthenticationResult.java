package com.lormevo.sysatia.model.entities.mine;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

/**
 * 实名认证结果
 */
public class AuthenticationResult extends BaseResponseBody {
}
