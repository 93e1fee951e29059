/*
 * Declares the single request that fetches the app's startup configuration from the server.
 */
package com.lormevo.sysatia.api;

import com.lormevo.sysatia.model.entities.init.InitConfig;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * 应用配置
 */
public interface ConfigService {

    @GET("config/getInitConfig")
    Call<InitConfig> getInitConfig();
}
