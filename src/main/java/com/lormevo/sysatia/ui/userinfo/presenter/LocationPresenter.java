/*
 * Runs four address operations (list, edit, add, delete) against UserApi and reports each outcome
 * through one ItemListView. Every method follows the same sequence: onShown before the
 * asynchronous call, and onHidden first in each callback. On HTTP 200 with body code 1 the view
 * gets setItem with the result body; otherwise it gets setItemText with the server message or a
 * fixed argument. The OP_* tag passed with each view call tells the shared view which operation
 * answered. Only a successful add also notifies TaskScoreModel.
 */
package com.lormevo.sysatia.ui.userinfo.presenter;

import android.util.Log;

import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.UserApi;
import com.lormevo.sysatia.model.entities.user.LocationAddInfo;
import com.lormevo.sysatia.model.entities.user.LocationAddResult;
import com.lormevo.sysatia.model.entities.user.LocationChangeInfo;
import com.lormevo.sysatia.model.entities.user.LocationChangeResult;
import com.lormevo.sysatia.model.entities.user.LocationDeleteInfo;
import com.lormevo.sysatia.model.entities.user.LocationDeleteResult;
import com.lormevo.sysatia.model.entities.user.LocationListInfo;
import com.lormevo.sysatia.model.entities.user.LocationListResult;
import com.lormevo.sysatia.ui.userinfo.view.ItemListView;
import com.lormevo.sysatia.util.JsonUtils;
import com.lormevo.sysatia.ui.mine.taskcenter.presenter.TaskScoreModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocationPresenter {
    /**
     * Operation tags passed as the first argument to setItem and setItemText. The view needs them
     * because all four requests report back through the same two methods.
     */
    public static final int OP_LIST = 0;
    public static final int OP_CHANGE = 1;
    public static final int OP_ADD = 2;
    public static final int OP_DELETE = 3;

    /**
     * Set only in the constructor, and the callbacks use it directly, so the view has to stay
     * valid until the enqueued requests finish.
     */
    private ItemListView view;

    public LocationPresenter(ItemListView view) {
        this.view = view;
    }

    /**
     * The request object is built here from the id alone, and the list result reaches the view
     * unchanged under OP_LIST.
     */
    public void loadLocationList(String userId) {
        view.onShown();
        LocationListInfo info = new LocationListInfo();
        info.setUserId(userId);
        UserApi api = ApiClient.getInstance().create(UserApi.class);
        api.listAddresses(info).enqueue(new Callback<LocationListResult>() {
            @Override
            public void onResponse(Call<LocationListResult> call, Response<LocationListResult> response) {
                view.onHidden();
                if (response.code() == 200) {
                    LocationListResult r = response.body();
                    // JsonUtils serializes the body only for the log line; the view receives the
                    // same object r.
                    Log.i("logger", JsonUtils.toJson(r));
                    if (r.getCode() == 1) {
                        view.setItem(OP_LIST, r);
                    } else {
                        view.setItemText(OP_LIST, r.getMessage());
                    }
                } else {
                    // A non-200 status and a transport failure both end in the same setItemText
                    // call, so the view cannot tell them apart.
                    view.setItemText(OP_LIST, "");
                }
            }

            @Override
            public void onFailure(Call<LocationListResult> call, Throwable t) {
                view.onHidden();
                view.setItemText(OP_LIST, "");
            }
        });
    }

    /**
     * The caller supplies the complete LocationChangeInfo; nothing is checked or filled in before
     * editAddress is enqueued.
     */
    public void changeLocation(LocationChangeInfo info) {
        view.onShown();
        UserApi api = ApiClient.getInstance().create(UserApi.class);
        api.editAddress(info).enqueue(new Callback<LocationChangeResult>() {
            @Override
            public void onResponse(Call<LocationChangeResult> call, Response<LocationChangeResult> response) {
                view.onHidden();
                if (response.code() == 200) {
                    LocationChangeResult r = response.body();
                    Log.i("logger", JsonUtils.toJson(r));
                    if (r.getCode() == 1) {
                        view.setItem(OP_CHANGE, r);
                    } else {
                        view.setItemText(OP_CHANGE, r.getMessage());
                    }
                } else {
                    view.setItemText(OP_CHANGE, "");
                }
            }

            @Override
            public void onFailure(Call<LocationChangeResult> call, Throwable t) {
                view.onHidden();
                view.setItemText(OP_CHANGE, "");
            }
        });
    }

    public void addLocation(LocationAddInfo info) {
        view.onShown();
        UserApi api = ApiClient.getInstance().create(UserApi.class);
        api.addAddress(info).enqueue(new Callback<LocationAddResult>() {
            @Override
            public void onResponse(Call<LocationAddResult> call, Response<LocationAddResult> response) {
                view.onHidden();
                if (response.code() == 200) {
                    LocationAddResult r = response.body();
                    Log.i("logger", JsonUtils.toJson(r));
                    if (r.getCode() == 1) {
                        // Runs before setItem and only when the add succeeds with body code 1, so
                        // a rejected or failed add never reports the task.
                        TaskScoreModel.taskDone("9");
                        view.setItem(OP_ADD, r);
                    } else {
                        view.setItemText(OP_ADD, r.getMessage());
                    }
                } else {
                    view.setItemText(OP_ADD, "");
                }
            }

            @Override
            public void onFailure(Call<LocationAddResult> call, Throwable t) {
                view.onHidden();
                view.setItemText(OP_ADD, "");
            }
        });
    }

    /**
     * The deletion is reported back under OP_DELETE. Nothing here calls loadLocationList
     * afterwards, so any list refresh is left to the view.
     */
    public void deleteLocation(LocationDeleteInfo info) {
        view.onShown();
        UserApi api = ApiClient.getInstance().create(UserApi.class);
        api.deleteAddress(info).enqueue(new Callback<LocationDeleteResult>() {
            @Override
            public void onResponse(Call<LocationDeleteResult> call, Response<LocationDeleteResult> response) {
                view.onHidden();
                if (response.code() == 200) {
                    LocationDeleteResult r = response.body();
                    Log.i("logger", JsonUtils.toJson(r));
                    if (r.getCode() == 1) {
                        view.setItem(OP_DELETE, r);
                    } else {
                        view.setItemText(OP_DELETE, r.getMessage());
                    }
                } else {
                    view.setItemText(OP_DELETE, "");
                }
            }

            @Override
            public void onFailure(Call<LocationDeleteResult> call, Throwable t) {
                view.onHidden();
                view.setItemText(OP_DELETE, "");
            }
        });
    }
}
