/*
 * Requests one page of a user's bills and routes the outcome to a PagedListView. loadBills fills a
 * BillListInfo with the user, the page index and a fixed page size of 15, and enqueues it through
 * UserApi. The asynchronous callback then picks the view method from two inputs: the isMore flag,
 * which separates a first-page refresh from appending, and the result. HTTP 200 with code 1
 * delivers the data and code 11 signals no more pages. Any other code, a non-200 status or a
 * transport failure becomes the matching error callback.
 */
package com.lormevo.sysatia.ui.mine.bill.mvp;

import android.util.Log;

import com.lormevo.sysatia.base.rx.view.PagedListView;
import com.lormevo.sysatia.model.entities.mine.BillListInfo;
import com.lormevo.sysatia.model.entities.mine.BillListResult;
import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.UserApi;
import com.lormevo.sysatia.util.JsonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillPresenter {

    private PagedListView listView;
    private BillDetailView detailView;

    public BillPresenter(PagedListView listView) {
        this.listView = listView;
    }

    public BillPresenter(BillDetailView detailView) {
        this.detailView = detailView;
    }

    /**
     * The method returns at once and the view is told later from the callback. isMore fixes which
     * family of callbacks can fire: for example, pageIndex 3 with isMore true ends in
     * onLoadMoreSuccess, onNoMoreData or onLoadMoreError, never in a refresh callback.
     */
    public void loadBills(String userId, int pageIndex, boolean isMore) {
        BillListInfo billListInfo = new BillListInfo();
        billListInfo.setUserId(userId);
        billListInfo.setPageIndex(pageIndex);
        billListInfo.setPageSize(15);

        ApiClient.getInstance().create(UserApi.class)
                .listBills(billListInfo)
                .enqueue(new Callback<BillListResult>() {
                    @Override
                    public void onResponse(Call<BillListResult> call,
                                  Response<BillListResult> response) {
                        // Only status 200 reads the body; the business code inside it then
                        // separates success, end of data and failure.
                        if (response.code() == 200) {
                            BillListResult billListResult = response.body();
                            Log.i("logger", JsonUtils.toJson(billListResult));
                            if (!isMore) {
                                if (billListResult.getCode() == 1) {
                                    listView.onRefreshSuccess(billListResult.getData());
                                } else if (billListResult.getCode() == 11) {
                                    // On a refresh, code 11 also marks the list as finished
                                    // instead of reporting an error.
                                    listView.onNoMoreData();
                                } else {
                                    listView.onRefreshError();
                                }
                            } else {
                                if (billListResult.getCode() == 1) {
                                    listView.onLoadMoreSuccess(billListResult.getData());
                                } else if (billListResult.getCode() == 11) {
                                    // code 11: no further pages
                                    listView.onNoMoreData();
                                } else {
                                    listView.onLoadMoreError();
                                }
                            }
                        } else {
                            // A non-200 status, such as 500, gives the error callback for the
                            // current mode.
                            if (!isMore) {
                                listView.onRefreshError();
                            } else {
                                listView.onLoadMoreError();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BillListResult> call, Throwable t) {
                        // Network or conversion failures take the same route as a bad status,
                        // chosen by isMore.
                        if (!isMore) {
                            listView.onRefreshError();
                        } else {
                            listView.onLoadMoreError();
                        }
                    }
                });
    }
}
