package com.lormevo.sysatia.rx;

import a.a.ab;
import a.a.ag;
import a.a.ah;
import a.a.f.g;

public class RxTransformers {
    /**
     * Each disposable the callback receives goes into presenter.disposables. That field is null
     * after RxBase.onDestroy, so use this only with a presenter that is not yet destroyed.
     */
    public static <T> ah<T, T> composeWithLifecycle(final RxBase presenter) {
        return new ah<T, T>() {
            @Override
            public ag<T> a(ab<T> upstream) {
                ab<T> disposedObservable = upstream.c(a.a.m.a_2.b())
                        .f(a.a.m.a_2.b());
                return disposedObservable.h(new g<a.a.c.c_2>() {
                    @Override
                    public void a(a.a.c.c_2 disposable) {
                        presenter.disposables.a(disposable);
                    }
                }).c(a.a.a.b.a_2.a()).a(a.a.a.b.a_2.a());
            }
        };
    }
}
