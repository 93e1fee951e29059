/*
 * Handles items from an RxJava stream of BaseResponseBody replies. onNext casts each item and
 * routes it by its code. onError maps the failure type to a string-resource message. Code 1 goes
 * to onSuccess and code 11 goes to onUnauthorized. Code 44 ends the local session: it clears the
 * stored login, opens the login screen and posts a StateInfo event. Every other code, and every
 * error, ends in onFailure. An optional loading dialog is shown by the constructor and dismissed
 * on completion or on error.
 */
package com.lormevo.sysatia.base.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.model.state.StateInfo;
import com.lormevo.sysatia.ui.login.LoginActivity;
import com.lormevo.sysatia.util.DialogFactory;
import com.lormevo.sysatia.util.ResourceUtils;
import com.lormevo.sysatia.util.SpUtils;
import com.lormevo.sysatia.util.ToastUtils;
import com.google.gson.JsonParseException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.Set;

import org.json.JSONException;

/**
 * 基础被观察者实现类
 */
public abstract class BaseObserver<B extends BaseResponseBody> implements Observer {

    public static final String TAG = "BaseObserveryzxx";
    /**
     * Stays false for the no-argument constructor, so neither completion nor error touches a
     * dialog.
     */
    private boolean showDialog;
    private Dialog progressDialog;

    public BaseObserver() {
    }

    /**
     * With showDialog set, the progress dialog appears at construction, before any result. It is
     * dismissed by onComplete or by the Throwable callback.
     */
    public BaseObserver(Context context, boolean showDialog) {
        this.showDialog = showDialog;
        if (showDialog) {
            // context must be non-null whenever showDialog is true, because the loading text is
            // read from it.
            progressDialog = DialogFactory.createLoadingDialog(context, context.getString(R.string.loading));
            progressDialog.show();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        // Observer is implemented without a type argument, so each item arrives as Object and is
        // cast to B without a check.
        handleResult((B) o);
    }

    /**
     * data must be non-null. For example, a reply with code 5 and message "x" falls through to
     * onFailure(5, "x"), which by default shows "x" as a toast.
     */
    public void handleResult(B data) {
        //数据解析后判断
        if (data.getCode() == 1) {
            onSuccess(data);
        } else if (data.getCode() == 11) {
            onUnauthorized();
        } else if (data.getCode() == 44) {
            ToastUtils.show(data.getMessage(), 2);
            FlyApplication application = FlyApplication.getInstance();
            Intent intent = new Intent(application, LoginActivity.class);
            // An activity started from the Application context rather than from an Activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.setUserInfo((UserInfo) null);
            application.startActivity(intent);
            // Empties the stored user info, so the login is not restored from storage later.
            SpUtils.putString("user_info", "");
            // The result of setting the alias is ignored by the empty callback.
            JPushInterface.setAlias(application, "lll", new TagAliasCallback() {
                @Override
                public void gotResult(int i, String s, Set<String> set) {

                }
            });

            // Subscribers to StateInfo on the default EventBus are told of the change; 0 is passed
            // as is.
            org.greenrobot.eventbus.EventBus.getDefault().post(new StateInfo(0));
        } else {
            onFailure(data.getCode(), data.getMessage());
        }
    }

    /**
     * Hook for code 11 replies; unless a subclass overrides it, such replies produce no visible
     * effect.
     */
    public void onUnauthorized() {
    }

    /**
     * A reply of code 44 read by another base (base2.BaseResponseCallback, common.core.BaseObserver):
     * the session ended elsewhere, handled by handleResult as here.
     */
    public static void sessionEnded(BaseResponseBody data) {
        // Built with the no-argument constructor, so no dialog is shown. onSuccess is empty, so a
        // code 1 reply does nothing, while codes other than 11 and 44 still show a toast through
        // onFailure.
        new BaseObserver<BaseResponseBody>() {
            @Override
            protected void onSuccess(BaseResponseBody response) {
            }
        }.handleResult(data);
    }

    @Override
    public void onError(Throwable e) {
        // An RxJava stream ends with either onError or onComplete, never both, so the dialog is
        // dismissed here as well as in onComplete.
        handleException(e);
        if (showDialog) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Called only for replies whose code is 1.
     */
    protected abstract void onSuccess(B response);

    @Override
    public void onComplete() {
        if (showDialog) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * The default ignores errorCode and shows msg as a toast. Local exceptions arrive here with
     * code -1.
     */
    protected void onFailure(int errorCode, String msg) {
        //处理服务器返回code不是1的情况
        ToastUtils.show(msg, 2);
    }

    /**
     * 处理网络请求中的异常
     */
    private void handleException(Throwable e) {
        // Every branch reports code -1 with a string-resource message. Order matters:
        // SocketTimeoutException extends InterruptedIOException, so timeouts land in the third
        // branch, and ConnectException and UnknownHostException are caught before it.
        if (e instanceof com.jakewharton.retrofit2.adapter.rxjava2.HttpException) {
            Log.e(TAG, "onException: HTTP错误" + e.toString());     //均视为网络错误
            onFailure(-1, ResourceUtils.getString(R.string.error_http));
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            Log.e(TAG, "onException: 连接错误" + e.toString());     //均视为网络错误
            onFailure(-1, ResourceUtils.getString(R.string.error_connect));
        } else if (e instanceof InterruptedIOException) {
            Log.e(TAG, "onException: 连接超时" + e.toString());
            onFailure(-1, ResourceUtils.getString(R.string.error_connect_time_out));
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            Log.e(TAG, "onException: 解析错误" + e.toString());            //均视为解析错误
            onFailure(-1, ResourceUtils.getString(R.string.error_parse));
        } else {
            Log.e(TAG, "onException: else错误" + e.toString());
            onFailure(-1, ResourceUtils.getString(R.string.error_else));
        }
    }

}
