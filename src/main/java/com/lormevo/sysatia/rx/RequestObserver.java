/*
 * RxJava observer that sends each emission to onSuccess, an error to showError with the
 * throwable's toString text, and completion to onFinished, which does nothing unless overridden.
 */
package com.lormevo.sysatia.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class RequestObserver<T> implements Observer<T> {
    /**
     * Null until the onSubscribe override stores it.
     */
    private Disposable disposable;

    @Override
    public void onSubscribe(Disposable disposable) {
        // Stored so callers can fetch it through getDisposable and cancel the subscription.
        this.disposable = disposable;
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        showError(e.toString());
    }

    @Override
    public void onComplete() {
        onFinished();
    }

    public Disposable getDisposable() {
        return disposable;
    }

    protected abstract void showError(String error);

    protected abstract void onSuccess(T t);

    protected void onFinished() {
    }

}
