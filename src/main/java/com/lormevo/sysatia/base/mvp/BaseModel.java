/*
 * Model base that builds API services from the shared ApiClient instance and collects
 * subscriptions in one CompositeDisposable, so that release can dispose all of them at once.
 */
package com.lormevo.sysatia.base.mvp;

import com.lormevo.sysatia.api.ApiClient;

/**
 * 基础Model实现类
 */
public class BaseModel implements Model {

    /**
     * After release, this composite is disposed. Any disposable added to it afterwards is disposed
     * at once, so a model is not reused after release.
     */
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public <T> T createService(Class<T> clazz) {
        return ApiClient.getInstance().create(clazz);
    }

    public BaseModel() {
    }

    public void onDestroy() {
        release();
    }

    @Override
    public void release() {
        if (disposables != null) {
            disposables.dispose();
            disposables.clear();
        }
    }

}
