/*
 * Loads pages of a user's coupons from UserApi and reports each outcome to a PagedListView.
 * loadCoupons, which CouponActivity uses, sends a CouponInfo request body, and loadCouponPage
 * sends the user id and page arguments directly. Both use a fixed page size of 12, enqueue
 * asynchronously, and use the loadMore flag to choose between the refresh and the load-more
 * callbacks. A status of 200 with code 1 delivers the data. Code 11 ends paging, except on a
 * loadCouponPage refresh. Other codes, other statuses and failures become error callbacks.
 */
package com.lormevo.sysatia.ui.mine.coupon;

import android.util.Log;

import com.lormevo.sysatia.base.rx.view.PagedListView;
import com.lormevo.sysatia.model.entities.mine.CouponInfo;
import com.lormevo.sysatia.model.entities.mine.CouponListResult;
import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.UserApi;
import com.lormevo.sysatia.util.JsonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CouponPresenter {

    private PagedListView listView;

    public CouponPresenter(PagedListView listView) {
        this.listView = listView;
    }

    /**
     * The callback reads loadMore after this method has returned. The caller owns the page
     * counter; CouponActivity steps it back when onLoadMoreError arrives.
     */
    public void loadCoupons(String userId, final int pageIndex, final boolean loadMore) {

        // The body carries the user id, the page index as given (CouponActivity starts at 1) and a
        // page size of 12.
        CouponInfo couponInfo = new CouponInfo(userId, pageIndex, 12);
        ApiClient.getInstance().create(UserApi.class)
                .listCoupons(couponInfo)
                .enqueue(new Callback<CouponListResult>() {
                    @Override
                    public void onResponse(Call<CouponListResult> call, Response<CouponListResult> response) {
                        // Only HTTP 200 reads the body; its code then picks success, end of data
                        // or failure.
                        if (response.code() == 200) {
                            CouponListResult couponListResult = response.body();
                            Log.i("logger", JsonUtils.toJson(couponListResult));
                            // For example, a first load returning code 1 with eight coupons calls
                            // onRefreshSuccess with those eight. The same response with loadMore
                            // true calls onLoadMoreSuccess, and the eight are appended.
                            if (!loadMore) {
                                if (couponListResult.getCode() == 1) {
                                    listView.onRefreshSuccess(couponListResult.getData());
                                } else if(couponListResult.getCode() == 11){
                                    // code 11: no further pages
                                    listView.onNoMoreData();
                                } else {
                                    listView.onRefreshError();
                                }

                            } else {
                                if (couponListResult.getCode() == 1) {
                                    listView.onLoadMoreSuccess(couponListResult.getData());
                                } else if(couponListResult.getCode() == 11){
                                    listView.onNoMoreData();
                                } else {
                                    listView.onLoadMoreError();
                                }
                            }
                        } else {
                            // Any status other than 200 becomes the error for the current mode;
                            // for example, 500 during a load more gives onLoadMoreError.
                            if (!loadMore) {
                                listView.onRefreshError();
                            } else {
                                listView.onLoadMoreError();
                            }

                        }

                    }

                    @Override
                    public void onFailure(Call<CouponListResult> call, Throwable t) {
                        // Transport or parsing failures take the same route as a bad status.
                        if (!loadMore) {
                            listView.onRefreshError();
                        } else {
                            listView.onLoadMoreError();
                        }

                    }
                });
    }

    /**
     * Same flow through listMyCoupons, with the page arguments passed directly. Here code 11 on a
     * refresh counts as a refresh failure; only load-more maps it to onNoMoreData.
     */
    public void loadCouponPage(String userId, final int pageIndex, final boolean loadMore){

        // The page index and size go to listMyCoupons as separate arguments, not as a request
        // object.
        ApiClient.getInstance().create(UserApi.class)
                .listMyCoupons(userId, pageIndex, 12)
                .enqueue(new Callback<CouponListResult>() {
                    @Override
                    public void onResponse(Call<CouponListResult> call, Response<CouponListResult> response) {

                        if (response.code() == 200) {
                            CouponListResult couponListResult = response.body();
                            Log.i("logger", JsonUtils.toJson(couponListResult));
                            if (!loadMore) {
                                if (couponListResult.getCode() == 1) {
                                    listView.onRefreshSuccess(couponListResult.getData());
                                } else {
                                    listView.onRefreshError();
                                }
                            } else {
                                // Load more keeps the three-way split that loadCoupons uses: data,
                                // end of list or error.
                                if (couponListResult.getCode() == 1) {
                                    listView.onLoadMoreSuccess(couponListResult.getData());
                                } else if(couponListResult.getCode() == 11){
                                    listView.onNoMoreData();
                                } else {
                                    listView.onLoadMoreError();
                                }
                            }
                        } else {
                            // A non-200 status maps to the error callback for the current mode, as
                            // in loadCoupons.
                            if (!loadMore) {
                                listView.onRefreshError();
                            } else {
                                listView.onLoadMoreError();
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<CouponListResult> call, Throwable t) {
                        // A failed call reports an error in the mode the caller asked for.
                        if (!loadMore) {
                            listView.onRefreshError();
                        } else {
                            listView.onLoadMoreError();
                        }

                    }
                });
    }
}
