/*
 * Checks that a user saved through UserHelper comes back when a new FlyApplication is created over
 * the same base context, as after a restart.
 */
package com.lormevo.sysatia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.util.UserHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlyApplicationTest {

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
                // attachBaseContext is protected, hence the anonymous subclass with an
                // initializer; sharing the first instance's base context lets onCreate read the
                // same stored preferences that saveUser wrote.
                attachBaseContext(first.getBaseContext());
            }
        };
        restarted.onCreate();

        assertEquals("u1", restarted.getUserInfo().getUserId());
        assertEquals("t1", restarted.getToken());
    }
}
