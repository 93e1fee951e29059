/*
 * Reports whether the application is this app's own class and holds a logged-in user.
 */
package com.lormevo.sysatia.util;

import android.app.Application;

import com.lormevo.sysatia.app.FlyApplication;

/**
 * 登录状态检查。
 */
public class ValidationUtil {

    /**
     * app 是 FlyApplication 且已有登录用户时为 true。
     */
    public static boolean isFlyAppInitialized(Application app) {
        // The instanceof test also makes a null app return false.
        return app instanceof FlyApplication && ((FlyApplication) app).getUserInfo() != null;
    }
}
