/*
 * Requests the startup configuration when load() is called and handles the reply asynchronously:
 * on success it logs the whole body as JSON and saves only the body's data part, serialized to
 * JSON, with SpUtils under the key "config_init_mask".
 */
package com.lormevo.sysatia.ui.startpage.init;

import android.util.Log;

import com.lormevo.sysatia.base2.BaseResponseCallback;
import com.lormevo.sysatia.model.entities.init.InitConfig;
import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.ConfigService;
import com.lormevo.sysatia.util.JsonUtils;
import com.lormevo.sysatia.util.SpUtils;

import retrofit2.Call;
import retrofit2.Response;

public class ConfigLoader {
    public void load() {
        ApiClient.getInstance().create(ConfigService.class)
                .getInitConfig().enqueue(new BaseResponseCallback<InitConfig>() {
            // Both error callbacks are empty, so a failed request leaves any earlier saved value
            // as it was.
            @Override
            protected void onNetworkError() {

            }

            @Override
            protected void onSuccess(Call<InitConfig> call, Response<InitConfig> response) {
                Log.i("logger", JsonUtils.toJson(response.body()));
                SpUtils.putString("config_init_mask", JsonUtils.toJson(response.body().getData()));
            }

            @Override
            protected void onServiceError(int code, String message) {

            }
        });
    }
}
