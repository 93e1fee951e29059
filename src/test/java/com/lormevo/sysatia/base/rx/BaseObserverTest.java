package com.lormevo.sysatia.base.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.ui.login.LoginActivity;
import com.lormevo.sysatia.util.SpUtils;
import com.lormevo.sysatia.util.UserHelper;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.GET;
import retrofit2.http.Query;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {

    @ClassRule
    public static final Server SERVER = new Server();

    interface Probe {
        @GET("probe/mine")
        Observable<BaseResponseBody> mine(@Query("tk") String userId);
    }

    @Test
    public void endedSessionLogsOutAndOpensLogin() throws Exception {
        SERVER.server.route("probe/mine", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Request request) {
                return SERVER.server.accounts.requireSession(request);
            }
        });
        UserInfo user = new UserInfo();
        user.setUserId("u-gone");
        UserHelper.saveUser(user);

        final FlyApplication app = FlyApplication.getInstance();
        ApiClient.getInstance().create(Probe.class).mine("u-gone")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponseBody>() {
                    @Override
                    protected void onSuccess(BaseResponseBody response) {
                    }
                });
        Server.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return app.getUserInfo() == null;
            }
        });

        assertEquals("", SpUtils.getString("user_info", null));
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
