/*
 * A base fragment that inflates the subclass layout, binds its views with ButterKnife and runs
 * initView, all inside onCreateView. Streams passed through bindToLifecycle are collected in one
 * CompositeDisposable and cancelled in onDestroyView, which also unbinds the views, so subclasses
 * must not touch bound views after that.
 */
package com.lormevo.sysatia.base.rx.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 基础Fragment: inflates getLayoutId, binds the views, then calls initView.
 */
public abstract class BaseFragment extends Fragment {

    protected Context context;

    private Unbinder unbinder;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so that subclasses have a Context before the views exist; it is not cleared on
        // detach.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // initView runs with the views bound but before the view is returned, so getView is still
        // null inside it.
        initView(savedInstanceState);
        return view;
    }

    protected abstract int getLayoutId();

    protected void initView(Bundle savedInstanceState) {
    }

    /**
     * Disposes the stream when this fragment's view is destroyed, so no result reaches unbound
     * views.
     */
    public <T> ObservableTransformer<T, T> bindToLifecycle() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // Only the subscription is recorded; the stream's items and threading pass through
                // unchanged.
                return upstream.doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
            }
        };
    }

    @Override
    public void onDestroyView() {
        // clear, not dispose: a pager may create the view again and bind new requests.
        disposables.clear();
        unbinder.unbind();
        super.onDestroyView();
    }
}
