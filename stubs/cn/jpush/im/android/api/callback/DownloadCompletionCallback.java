// Stand-in for the unserved JMessage SDK (cn.jpush.im.android.api.callback): a finished download.
package cn.jpush.im.android.api.callback;

import java.io.File;

public abstract class DownloadCompletionCallback {
    public abstract void onComplete(int responseCode, String responseMessage, File file);
}
