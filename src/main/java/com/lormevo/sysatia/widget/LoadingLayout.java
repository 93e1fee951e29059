package com.lormevo.sysatia.widget;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lormevo.sysatia.R;

/**
 * Takes a view's place in its parent and shows either that view or one of the loading
 * (base_loading), error (base_retry) and empty (base_empty) views. A tap on the error view calls
 * the OnRetryClickListener.
 */
public class LoadingLayout extends FrameLayout {

    public interface OnRetryClickListener {
        void onRetryClick();
    }

    private final View content;
    private View loadingView;
    private View retryView;
    private View emptyView;
    private OnRetryClickListener onRetryClickListener;

    /**
     * Wraps the activity's layout; call it after setContentView.
     */
    public static LoadingLayout wrap(Activity activity, boolean loading) {
        ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
        return wrap(root.getChildAt(0), loading);
    }

    /**
     * The view must have a parent; the layout takes its place and its layout params.
     *
     * @param loading true shows the loading view at once, false the content
     */
    public static LoadingLayout wrap(View content, boolean loading) {
        ViewGroup parent = (ViewGroup) content.getParent();
        int index = parent.indexOfChild(content);
        ViewGroup.LayoutParams params = content.getLayoutParams();
        parent.removeViewAt(index);
        LoadingLayout layout = new LoadingLayout(content);
        parent.addView(layout, index, params);
        if (loading) {
            layout.showLoading();
        }
        return layout;
    }

    private LoadingLayout(View content) {
        super(content.getContext());
        this.content = content;
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        onRetryClickListener = listener;
    }

    public void showContent() {
        show(content);
    }

    public void showLoading() {
        if (loadingView == null) {
            loadingView = inflate(R.layout.base_loading);
        }
        show(loadingView);
    }

    public void showError() {
        if (retryView == null) {
            retryView = inflate(R.layout.base_retry);
            retryView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRetryClickListener != null) {
                        onRetryClickListener.onRetryClick();
                    }
                }
            });
        }
        show(retryView);
    }

    public void showEmpty() {
        if (emptyView == null) {
            emptyView = inflate(R.layout.base_empty);
        }
        show(emptyView);
    }

    private View inflate(@LayoutRes int layoutId) {
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(view);
        return view;
    }

    private void show(View shown) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == shown ? VISIBLE : GONE);
        }
    }
}
