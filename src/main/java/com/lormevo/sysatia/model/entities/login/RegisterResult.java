/*
 * Registration response with an untyped data field that has a setter but no getter.
 */
package com.lormevo.sysatia.model.entities.login;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

/**
 * 注册结果
 */
public class RegisterResult extends BaseResponseBody {

    private Object data;

    public void setData(Object data) {
        this.data = data;
    }
}
