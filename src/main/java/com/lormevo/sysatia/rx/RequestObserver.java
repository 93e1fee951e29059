package com.lormevo.sysatia.rx;

import a.a.ai;

/**
 * Forwards results to onSuccess, errors as text to showError, and completion to onFinished.
 */
public abstract class RequestObserver<T> implements ai<T> {
    /**
     * Null until the a(c_2) override stores it.
     */
    private a.a.c.c_2 disposable;

    @Override
    public void a(a.a.c.c_2 disposable) {
        this.disposable = disposable;
    }

    @Override
    public void a_(T t) {
        onSuccess(t);
    }

    /**
     * Only e.toString() reaches showError; the Throwable itself is not passed on.
     */
    @Override
    public void a(Throwable e) {
        showError(e.toString());
    }

    @Override
    public void M_() {
        onFinished();
    }

    public a.a.c.c_2 getDisposable() {
        return disposable;
    }

    protected abstract void showError(String error);

    protected abstract void onSuccess(T t);

    protected void onFinished() {
    }

}
