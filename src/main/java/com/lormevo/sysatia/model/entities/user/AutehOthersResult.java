package com.lormevo.sysatia.model.entities.user;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

/**
 * 他人身份认证返回实体类
 */

public class AutehOthersResult extends BaseResponseBody {
}
