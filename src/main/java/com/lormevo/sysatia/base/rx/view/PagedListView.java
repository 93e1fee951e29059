package com.lormevo.sysatia.base.rx.view;

import java.util.List;

/**
 * A list loaded page by page: a refresh replaces the items, a load-more appends them.
 */
public interface PagedListView<T> extends MvpView {

    void onRefreshSuccess(List<T> list);

    void onRefreshError();

    void onLoadMoreSuccess(List<T> list);

    void onLoadMoreError();

    /**
     * The last page has been loaded.
     */
    void onNoMoreData();
}
