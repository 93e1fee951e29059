/*
 * Lazily builds one Retrofit instance on the first getInstance call and hands out service proxies
 * from it through create. The base URL is read from the application's resources, so
 * FlyApplication.getInstance must already be set, meaning the application's onCreate has run. Gson
 * converts bodies, and the RxJava2 adapter lets services return Observable.
 */
package com.lormevo.sysatia.api;

import android.os.Handler;
import android.os.Looper;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.app.FlyApplication;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app. The server address is the api_url setting; services return
 * either Call or Observable. Call callbacks run on the main thread.
 */
public class ApiClient {

    private static ApiClient instance;

    private final Retrofit retrofit;

    private ApiClient() {
        retrofit = new Retrofit.Builder()
                .baseUrl(FlyApplication.getInstance().getString(R.string.api_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        // A new Handler is made for each callback; posting queues the command on
                        // the main message queue, so it runs after the current main-thread work.
                        new Handler(Looper.getMainLooper()).post(command);
                    }
                })
                .build();
    }

    /**
     * Synchronized so that two threads making the first call at once cannot each build a client.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
