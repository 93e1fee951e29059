package com.lormevo.sysatia.model.entities.login;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

/**
 * 获取验证码结果
 */
public class CodeGetResult extends BaseResponseBody {
}
