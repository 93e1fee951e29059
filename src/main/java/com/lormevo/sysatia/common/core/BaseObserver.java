package com.lormevo.sysatia.common.core;

import com.lormevo.sysatia.model.entities.BaseResponseBody;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Turns a reply into onSuccess (code 1), the logout of base.rx.BaseObserver (code 44, session
 * ended) or onFail with the server's message (any other code); a failed request goes to onFail
 * with a short text of its own.
 */
public abstract class BaseObserver<T extends BaseResponseBody> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        if (t.getCode() == 1) {
            onSuccess(t);
        } else if (t.getCode() == 44) {
            com.lormevo.sysatia.base.rx.BaseObserver.sessionEnded(t);
        } else {
            onFail(t.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        onFail(e instanceof IOException ? "网络连接失败，请检查网络" : "请求失败，请稍后重试");
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(T t);

    protected abstract void onFail(String message);
}
