// Stand-in for the unserved JMessage SDK (cn.jpush.im.android.api.content): content backed by a file.
// There is no media server here: the file a content is made from is its local copy, so a
// "download" hands that file back.
package cn.jpush.im.android.api.content;

import android.os.Handler;
import android.os.Looper;
import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import java.io.File;

public abstract class MediaContent extends MessageContent {
    private final String localPath;
    private final String fileName;

    MediaContent(File file) {
        this.localPath = file.getAbsolutePath();
        this.fileName = file.getName();
    }

    /** The file on this device, or null when there is none. */
    public String getLocalPath() {
        return localPath;
    }

    String fileName() {
        return fileName;
    }

    /** Answers on the main thread with the local file, or 871309 when it is gone. */
    void download(final DownloadCompletionCallback callback) {
        if (callback == null) {
            return;
        }
        final File file = localPath == null ? null : new File(localPath);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (file != null && file.exists()) {
                    callback.onComplete(0, "Success", file);
                } else {
                    callback.onComplete(871309, "Attached file not found.", null);
                }
            }
        });
    }
}
