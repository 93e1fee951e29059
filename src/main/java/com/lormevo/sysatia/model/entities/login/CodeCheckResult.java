/*
 * Verification result whose data is an untyped Object, so a caller must cast or inspect it itself.
 */
package com.lormevo.sysatia.model.entities.login;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

/**
 * 验证码校验结果
 */
public class CodeCheckResult extends BaseResponseBody {

    private Object data;

    public Object getData() {
        return data;
    }
}
