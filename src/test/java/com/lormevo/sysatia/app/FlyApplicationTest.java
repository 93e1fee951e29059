package com.lormevo.sysatia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.util.UserHelper;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class FlyApplicationTest {

    @ClassRule
    public static final Server SERVER = new Server();

    @Test
    public void startLoadsTheConfigFromTheServer() throws Exception {
        final FlyApplication app = (FlyApplication) RuntimeEnvironment.getApplication();
        Server.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return app.getInitConfig() != null;
            }
        });
        assertEquals(SERVER.server.getBaseUrl(), app.getInitConfig().getF_APIUrl());
        assertEquals("400-000-0000", app.getInitConfig().getF_Telphone());
    }

    @Test
    public void savedUserComesBackInANewApplication() {
        assertNull(FlyApplication.getInstance().getUserInfo());
        UserInfo user = new UserInfo();
        user.setUserId("u1");
        user.setToken("t1");
        UserHelper.saveUser(user);

        final FlyApplication first = FlyApplication.getInstance();
        FlyApplication restarted = new FlyApplication() {
            {
                attachBaseContext(first.getBaseContext());
            }
        };
        restarted.onCreate();

        assertEquals("u1", restarted.getUserInfo().getUserId());
        assertEquals("t1", restarted.getToken());
    }
}
