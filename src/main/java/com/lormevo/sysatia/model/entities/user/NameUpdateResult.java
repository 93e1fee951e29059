package com.lormevo.sysatia.model.entities.user;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

/**
 * 修改昵称结果
 */
public class NameUpdateResult extends BaseResponseBody {
}
