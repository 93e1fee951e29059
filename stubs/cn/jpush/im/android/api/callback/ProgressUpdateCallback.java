// Stand-in for the unserved JMessage SDK (cn.jpush.im.android.api.callback): transfer progress, 0..1.
package cn.jpush.im.android.api.callback;

public abstract class ProgressUpdateCallback {
    public abstract void onProgressUpdate(double percent);
}
