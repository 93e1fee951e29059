// Stand-in for the unserved XRecyclerView library (com.jcodecraeer.xrecyclerview), with the members of
// the app's fork (setError, ErrorListener, loadMore); it is not the library. Only the members this app uses.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView with a pull-to-refresh header, the views given to addHeaderView and a load-more
 * footer around the app's adapter. Pulling the list down from its top past a threshold, or
 * {@link #refresh()}, calls onRefresh; reaching the end of the list, or {@link #loadMore()}, calls
 * onLoadMore. The footer shows the loading, no-more or error text; a tap on the error text calls
 * the ErrorListener.
 */
public class XRecyclerView extends RecyclerView {

    /**
     * An adapter view type equal to one of these, or to TYPE_HEADER_BASE minus a header index, is
     * taken for a header or the footer in this stub. The library instead reserves 10000 and up and
     * throws IllegalStateException when the adapter returns a reserved type.
     */
    private static final int TYPE_REFRESH = -10001;
    private static final int TYPE_FOOTER = -10002;
    private static final int TYPE_HEADER_BASE = -20000;

    private final List<View> headerViews = new ArrayList<>();
    private final TextView refreshHeader;
    private final TextView footerView;
    private final int refreshThreshold;
    private WrapAdapter wrapAdapter;
    private LoadingListener loadingListener;
    private ErrorListener errorListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private boolean error;
    private String loadingText = "正在加载...";
    private String noMoreText = "没有更多了";
    private float lastY = -1;
    private int pulled;

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        refreshThreshold = (int) (60 * density);
        refreshHeader = makeStateText(context, 0);
        footerView = makeStateText(context, (int) (48 * density));
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (error) {
                    error = false;
                    loadingMore = true;
                    updateFooter();
                    if (errorListener != null) {
                        errorListener.onErrorRetry();
                    }
                }
            }
        });
        updateFooter();
    }

    private static TextView makeStateText(Context context, int height) {
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(0xFF888888);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return text;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        structureChanged();
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setErrorListener(ErrorListener listener) {
        errorListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
        structureChanged();
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            loadingMore = false;
        }
        structureChanged();
    }

    /** This stand-in shows every progress style as text. */
    public void setRefreshProgressStyle(int style) {
    }

    /** This stand-in shows every progress style as text. */
    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setFootViewText(String loading, String noMore) {
        loadingText = loading;
        noMoreText = noMore;
        updateFooter();
    }

    /** Shows the refreshing header and calls onRefresh, when pull-to-refresh is on. */
    public void refresh() {
        if (pullRefreshEnabled && loadingListener != null) {
            scrollToPosition(0);
            startRefresh();
        }
    }

    public void refreshComplete() {
        refreshing = false;
        setPulled(0);
        setNoMore(false);
    }

    public void loadMoreComplete() {
        loadingMore = false;
        updateFooter();
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingMore = false;
        error = false;
        updateFooter();
    }

    /** Shows (or takes away) the footer's error text, which retries on a tap. */
    public void setError(boolean error) {
        this.error = error;
        loadingMore = false;
        updateFooter();
    }

    /** Asks for the next page now, as reaching the end of the list does. */
    public void loadMore() {
        if (loadingListener != null && loadingMoreEnabled && !loadingMore && !noMore && !error && !refreshing) {
            loadingMore = true;
            updateFooter();
            loadingListener.onLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // This asks for more once the last content row shows, one row sooner than the library,
        // which waits until the footer row shows and the list holds more rows than fit on screen.
        // A StaggeredGridLayoutManager never triggers it in this stub, unlike the library.
        if (state == SCROLL_STATE_IDLE && wrapAdapter != null && getLayoutManager() instanceof LinearLayoutManager) {
            int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
            int lastContent = wrapAdapter.getItemCount() - 1 - (loadingMoreEnabled ? 1 : 0);
            if (last >= lastContent) {
                loadMore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY == -1 ? 0 : e.getRawY() - lastY;
                lastY = e.getRawY();
                if (pullRefreshEnabled && !refreshing && !canScrollVertically(-1) && (dy > 0 || pulled > 0)) {
                    // Half the finger movement counts as pull in this stub, where the library
                    // counts a third.
                    setPulled(pulled + (int) (dy / 2));
                    return true;
                }
                break;
            default:
                lastY = -1;
                if (pulled > 0 && !refreshing) {
                    if (pulled >= refreshThreshold && loadingListener != null) {
                        startRefresh();
                    } else {
                        setPulled(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    private void startRefresh() {
        refreshing = true;
        error = false;
        setPulled(refreshThreshold);
        loadingListener.onRefresh();
    }

    private void setPulled(int height) {
        pulled = Math.max(0, height);
        refreshHeader.setText(refreshing ? "正在刷新..." : pulled >= refreshThreshold ? "释放立即刷新" : "下拉刷新");
        refreshHeader.getLayoutParams().height = pulled;
        refreshHeader.requestLayout();
    }

    private void updateFooter() {
        footerView.setText(error ? "加载失败，点击重试" : loadingMore ? loadingText : noMoreText);
        footerView.setVisibility(error || loadingMore || noMore ? VISIBLE : GONE);
    }

    private void structureChanged() {
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Puts the refresh header, the header views and the footer around the app's adapter and passes
     * the app's changes on, shifted by the rows in front.
     */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter<ViewHolder> adapter;

        @SuppressWarnings("unchecked")
        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start + front(), count);
                }

                @Override
                public void onItemRangeChanged(int start, int count, Object payload) {
                    notifyItemRangeChanged(start + front(), count, payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + front(), count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + front(), count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        private int front() {
            return (pullRefreshEnabled ? 1 : 0) + headerViews.size();
        }

        @Override
        public int getItemCount() {
            return front() + adapter.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            int headerIndex = position - (pullRefreshEnabled ? 1 : 0);
            if (pullRefreshEnabled && position == 0) {
                return TYPE_REFRESH;
            } else if (headerIndex < headerViews.size()) {
                return TYPE_HEADER_BASE - headerIndex;
            } else if (position - front() < adapter.getItemCount()) {
                return adapter.getItemViewType(position - front());
            }
            return TYPE_FOOTER;
        }

        /**
         * These rows get no span setup here. Under a GridLayoutManager the headers and the footer
         * each fill one cell, unlike the library, which stretches them across the whole row.
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            if (viewType == TYPE_REFRESH) {
                view = refreshHeader;
            } else if (viewType == TYPE_FOOTER) {
                view = footerView;
            } else if (viewType <= TYPE_HEADER_BASE && TYPE_HEADER_BASE - viewType < headerViews.size()) {
                view = headerViews.get(TYPE_HEADER_BASE - viewType);
            } else {
                return adapter.onCreateViewHolder(parent, viewType);
            }
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            ViewHolder holder = new ViewHolder(view) {
            };
            holder.setIsRecyclable(false);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            onBindViewHolder(holder, position, new ArrayList<Object>());
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            int index = position - front();
            if (index >= 0 && index < adapter.getItemCount()) {
                adapter.onBindViewHolder(holder, index, payloads);
            }
        }
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    /** The app's fork: told when the footer's error text is tapped. */
    public interface ErrorListener {
        void onErrorRetry();
    }
}
