package com.lormevo.sysatia.base.mvp;

import com.lormevo.sysatia.net.ApiClient;

/**
 * 基础Model实现类
 */
public class BaseModel implements Model {

    public a.a.c.b_2 disposables = new a.a.c.b_2();

    public <T> T createService(Class<T> clazz) {
        return ApiClient.getInstance().create(clazz);
    }

    public BaseModel() {
    }

    /**
     * Same as release. BasePresenter.detachView calls release directly.
     */
    public void onDestroy() {
        release();
    }

    @Override
    public void release() {
        if (disposables != null) {
            disposables.a();
            disposables.c();
        }
    }

}
