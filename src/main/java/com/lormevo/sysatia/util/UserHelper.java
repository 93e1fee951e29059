package com.lormevo.sysatia.util;

import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.model.entities.login.UserInfo;

/**
 * The logged-in user: kept by FlyApplication and stored under "user_info".
 */
public class UserHelper {

    public static UserInfo getUserInfo() {
        return FlyApplication.getInstance().getUserInfo();
    }

    public static void saveUser(UserInfo userInfo) {
        FlyApplication.getInstance().setUserInfo(userInfo);
        SpUtils.putString("user_info", JsonUtils.toJson(userInfo));
    }
}
