/*
 * Response body typed so that data comes back as UserInfo through getData.
 */
package com.lormevo.sysatia.model.entities.login;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

/**
 * 登录结果: the logged-in user.
 */
public class LoginResult extends BaseResponseBody {

    private UserInfo data;

    public UserInfo getData() {
        return data;
    }
}
