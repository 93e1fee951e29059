/*
 * Model base that gives subclasses the shared Retrofit instance and a CompositeDisposable that
 * collects subscriptions. onDestroy disposes them and sets the container to null.
 */
package com.lormevo.sysatia.rx;

import com.sysatia.mvp.IModel;
import com.lormevo.sysatia.api.ApiClient;

import retrofit2.Retrofit;

public class RxBase extends IModel {
    protected Retrofit service = ApiClient.getInstance().getRetrofit();
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    protected void clearDisposables() {
        // A disposed CompositeDisposable disposes at once anything added later, so after this call
        // new subscriptions are cancelled as soon as they are added.
        if (disposables != null)
            disposables.dispose();
    }
    @Override protected void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            disposables.dispose();
            disposables.clear();
            disposables = null;
        }
    }
}
