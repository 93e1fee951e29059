// Stand-in for the unserved JMessage SDK (cn.jpush.im.android.api.model): an IM user. Users here
// have a name only: no avatar, do-not-disturb off.
package cn.jpush.im.android.api.model;

import java.io.File;

public class UserInfo {
    private final String userName;

    public UserInfo(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    /** The avatar file, or null when the user has none (always, here). */
    public File getAvatarFile() {
        return null;
    }

    /** 1 when do-not-disturb is on. */
    public int getNoDisturb() {
        return 0;
    }
}
