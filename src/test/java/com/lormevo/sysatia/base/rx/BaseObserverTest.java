/*
 * Sends a real comment request through ApiClient to the stub Server for a saved user "u-gone", and
 * checks that BaseObserver's handling ends the session: the in-memory user is cleared, the stored
 * "user_info" is emptied and LoginActivity is started. The request runs on the io scheduler and
 * its result is observed on the main thread, so the test polls for the outcome instead of
 * asserting right after subscribe.
 */
package com.lormevo.sysatia.base.rx;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.ApiService2;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {

    /**
     * The stub server has to be up for the whole class because the request goes to it over the
     * network.
     */
    @ClassRule
    public static final Server SERVER = new Server();

    @Test
    public void endedSessionLogsOutAndOpensLogin() throws Exception {
        UserInfo user = new UserInfo();
        user.setUserId("u-gone");
        UserHelper.saveUser(user);

        FlyApplication app = FlyApplication.getInstance();
        ApiClient.getInstance().create(ApiService2.class).postCommentEvalutions("u-gone", "1", "好")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponseBody>() {
                    @Override
                    protected void onSuccess(BaseResponseBody response) {
                    }
                });
        // The application's user going null marks that the observer has finished its logout, so
        // the later checks read a settled state.
        Server.waitFor(() -> app.getUserInfo() == null);

        // The default passed here is null, so an empty string proves the entry was overwritten
        // with "" rather than removed.
        assertEquals("", SpUtils.getString("user_info", null));
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
