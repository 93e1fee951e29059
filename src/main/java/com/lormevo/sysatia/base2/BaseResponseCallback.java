package com.lormevo.sysatia.base2;

import com.lormevo.sysatia.base.rx.BaseObserver;
import com.lormevo.sysatia.model.entities.BaseResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sorts a Retrofit reply: code 1 goes to onSuccess, code 44 (session ended) logs the user out as
 * base.rx.BaseObserver does, any other code goes to onServiceError with the server message, and a
 * failed call or an HTTP error without a body to onNetworkError.
 */
public abstract class BaseResponseCallback<T extends BaseResponseBody> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        if (body == null) {
            onNetworkError();
        } else if (body.getCode() == 1) {
            onSuccess(call, response);
        } else if (body.getCode() == 44) {
            BaseObserver.sessionEnded(body);
        } else {
            onServiceError(body.getCode(), body.getMessage());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onNetworkError();
    }

    protected abstract void onNetworkError();

    protected abstract void onSuccess(Call<T> call, Response<T> response);

    protected abstract void onServiceError(int code, String message);
}
