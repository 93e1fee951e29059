/*
 * Transformer that runs upstream work on the io scheduler, registers each subscription in the
 * given RxBase's disposables so it is cancelled with the model, and delivers results on the
 * Android main thread.
 */
package com.lormevo.sysatia.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

public class RxTransformers {
    public static <T> ObservableTransformer<T, T> composeWithLifecycle(final RxBase presenter) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                Observable<T> disposedObservable = upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .unsubscribeOn(io.reactivex.schedulers.Schedulers.io());
                // The later subscribeOn(mainThread) moves only the subscribe call and this
                // doOnSubscribe onto the main thread; the earlier subscribeOn(io) still decides
                // where upstream runs.
                return disposedObservable.doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
                    @Override
                    public void accept(io.reactivex.disposables.Disposable disposable) {
                        // Runs once per subscription; disposables is null after RxBase.onDestroy,
                        // so subscribing after that throws.
                        presenter.disposables.add(disposable);
                    }
                }).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            }
        };
    }
}
