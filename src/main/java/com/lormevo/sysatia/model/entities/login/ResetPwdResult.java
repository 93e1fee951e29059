package com.lormevo.sysatia.model.entities.login;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

/**
 * 重置密码结果
 */
public class ResetPwdResult extends BaseResponseBody {
}
