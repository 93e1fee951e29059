package com.lormevo.sysatia.rx;

import com.sysatia.mvp.IModel;
import com.sysatia.net.ApiClient;

import e.n;

public class RxBase extends IModel {
    /**
     * Taken from the ApiClient singleton once per instance, when the field initializer runs.
     */
    protected n service = ApiClient.getInstance().getClient();
    public a.a.c.b_2 disposables = new a.a.c.b_2();
    protected void clearDisposables() {
        if (disposables != null)
            disposables.a();
    }
    /**
     * disposables is null afterwards, so a later clearDisposables does nothing.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            disposables.a();
            disposables.c();
            disposables = null;
        }
    }
}
