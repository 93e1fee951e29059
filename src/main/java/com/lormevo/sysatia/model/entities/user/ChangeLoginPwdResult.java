package com.lormevo.sysatia.model.entities.user;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

/**
 * 修改登录密码结果
 */
public class ChangeLoginPwdResult extends BaseResponseBody {
}
