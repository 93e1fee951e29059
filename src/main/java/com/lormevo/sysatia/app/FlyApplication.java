package com.lormevo.sysatia.app;

import android.app.Application;
import android.text.TextUtils;

import com.lormevo.sysatia.model.entities.init.InitConfig;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.ui.startpage.init.ConfigLoader;
import com.lormevo.sysatia.util.JsonUtils;
import com.lormevo.sysatia.util.SpUtils;

/**
 * The application: holds the current user and the server config. Both are restored from
 * SpUtils ("user_info", "config_init_mask"); the config is fetched anew at every start.
 */
public class FlyApplication extends Application {

    private static FlyApplication instance;

    private UserInfo userInfo;

    public static FlyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        userInfo = JsonUtils.fromJson(SpUtils.getString("user_info", null), UserInfo.class);
        new ConfigLoader().load();
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public boolean isLogin() {
        return userInfo != null;
    }

    public String getToken() {
        return userInfo == null ? null : userInfo.getToken();
    }

    /**
     * The config last loaded by ConfigLoader, or null before the first load succeeded.
     */
    public InitConfig.InitConfigInfo getInitConfig() {
        return JsonUtils.fromJson(SpUtils.getString("config_init_mask", null), InitConfig.InitConfigInfo.class);
    }

    /**
     * Head icons are stored as paths below the config's file server.
     */
    public String getHeadIconPrefix() {
        InitConfig.InitConfigInfo config = getInitConfig();
        return config == null || TextUtils.isEmpty(config.getF_FilePath()) ? "" : config.getF_FilePath();
    }
}
