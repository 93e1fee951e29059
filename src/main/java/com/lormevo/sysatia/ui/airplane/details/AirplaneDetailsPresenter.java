/*
 * Drives network requests for the airplane details screen and pushes the results back into a view.
 * Detail loading and repair reporting use RxJava on the io scheduler and are tied to the
 * activity's lifecycle through bindToLifecycle. The airplane request goes through an enqueued
 * Retrofit call that reports to a PlaneCodeView. Each constructor fills only one of the two
 * collaborators, so the methods usable on an instance depend on which constructor created it.
 */
package com.lormevo.sysatia.ui.airplane.details;

import android.text.TextUtils;

import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.base2.BaseResponseCallback;
import com.lormevo.sysatia.base.rx.BaseObserver;
import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.airplane.AirplaneDetail;
import com.lormevo.sysatia.model.entities.body.AirplaneDetailsBody;
import com.lormevo.sysatia.model.entities.body.AirplaneRepairBody;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.ApiService;
import com.lormevo.sysatia.ui.QRcode.mvp.PlaneCodeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.Response;

public class AirplaneDetailsPresenter {

  /**
   * Set only by the PlaneCodeView constructor. It is used by postAirplaneRequest.
   */
  private PlaneCodeView view;

  /**
   * Set only by the activity constructor. It is used by loadAirplaneDetail and submitRepair.
   */
  private AirplaneDetailsActivity activity;

  public AirplaneDetailsPresenter(AirplaneDetailsActivity activity) {
    this.activity = activity;
  }

  public AirplaneDetailsPresenter(PlaneCodeView view) {
    this.view = view;
  }

  /**
   * Without a logged-in user there is nothing to query, so the screen closes instead of showing a
   * loading state.
   */
  public void loadAirplaneDetail(String planeId, String rentNum) {
    UserInfo info = FlyApplication.getInstance().getUserInfo();
    if (info == null) {
      activity.finish();
      return;
    }
    activity.loadingLayout.showLoading();
    // The last body argument is 0 when rentNum is null or empty and 1 otherwise. For example,
    // rentNum "" gives 0 and rentNum "A1" gives 1. bindToLifecycle stops delivery once the
    // activity's lifecycle ends, so callbacks do not touch a finished screen.
    ApiClient.getInstance().create(ApiService.class)
        .getAirplaneDetails(new AirplaneDetailsBody(planeId, info.getUserId(), rentNum,
            TextUtils.isEmpty(rentNum) ? 0 : 1))
        .compose(activity.bindToLifecycle())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<AirplaneDetail>() {
          @Override protected void onSuccess(AirplaneDetail data) {
            handleDetail(data);
          }

          protected void handleDetail(AirplaneDetail detail) {
            activity.loadingLayout.showContent();
            activity.showDetail(detail.getData());
          }

          // The base handler runs first, and then the whole layout switches to its error state.
          @Override protected void onFailure(int code, String message) {
            super.onFailure(code, message);
            activity.loadingLayout.showError();
          }
        });
  }

  /**
   * The repair report goes to the server. On success the details are reloaded through refreshData
   * so the new repair shows, and a confirmation toast appears.
   */
  public void submitRepair(String rentNum, String content, String phone) {
    activity.loadingLayout.showLoading();
    ApiClient.getInstance().create(ApiService.class)
        .reportRepair(new AirplaneRepairBody(rentNum, content, phone))
        .compose(activity.bindToLifecycle())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<BaseResponseBody>() {
          @Override protected void onSuccess(BaseResponseBody data) {
            activity.loadingLayout.showContent();
            activity.refreshData();
            activity.showToast("报修成功", 1);
          }

          @Override protected void onFailure(int code, String message) {
            super.onFailure(code, message);
            // A failed report returns the layout to its content rather than its error state. The
            // details already on screen stay usable, and a toast explains the failure.
            activity.loadingLayout.showContent();
            activity.showToast("网络异常,报修失败，稍后重试", 2);
          }
        });
  }

  /**
   * The progress indicator is shown before the call is enqueued. Each of the three callbacks hides
   * it again before reporting its own outcome.
   */
  public void postAirplaneRequest(String airplaneNo, String message, String phone) {
    view.onShown();
    ApiClient.getInstance().create(ApiService.class)
        .requestAirplane(airplaneNo, message, phone)
        .enqueue(new BaseResponseCallback<BaseResponseBody>() {
          @Override protected void onNetworkError() {
            if (view != null) {
              view.onHidden();
              view.showNetworkError();
            }
          }

          @Override protected void onSuccess(Call<BaseResponseBody> call, Response<BaseResponseBody> response) {
            if (view != null) {
              view.onHidden();
              view.onChangeSuccess();
            }
          }

          @Override protected void onServiceError(int code, String s) {
            if (view != null) {
              view.onHidden();
              view.onRequestFail(s);
            }
          }
        });
  }
}
