// Stand-in for the unserved JMessage SDK (cn.jpush.im.android.api.content): content backed by a
// file. There is no media server here: the sender's file stands for the uploaded copy. A
// receiver's copy has no local file until it is downloaded, which hands that file over.
package cn.jpush.im.android.api.content;

import android.os.Handler;
import android.os.Looper;
import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.enums.ContentType;
import java.io.File;
import java.io.FileNotFoundException;

public abstract class MediaContent extends MessageContent {
    private final String mediaPath;
    private final String fileName;
    String localPath;

    MediaContent(File file) throws FileNotFoundException {
        if (!file.isFile()) {
            throw new FileNotFoundException(file.getPath());
        }
        this.mediaPath = file.getAbsolutePath();
        this.fileName = file.getName();
        this.localPath = mediaPath;
    }

    /** The file on this device, or null when it has not been downloaded. */
    public String getLocalPath() {
        return localPath;
    }

    String fileName() {
        return fileName;
    }

    /** A voice is fetched as soon as it arrives; other media wait for their download. */
    @Override
    public MessageContent copyForReceiver() {
        MediaContent copy = (MediaContent) super.copyForReceiver();
        if (getContentType() != ContentType.voice) {
            copy.localPath = null;
        }
        return copy;
    }

    /** Answers on the main thread with the file, now local, or 871309 when it is gone. */
    void download(final DownloadCompletionCallback callback) {
        final File file = new File(mediaPath);
        final boolean found = file.isFile();
        if (found) {
            localPath = mediaPath;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (found) {
                    callback.onComplete(0, "Success", file);
                } else {
                    callback.onComplete(871309, "Attached file not found.", null);
                }
            }
        });
    }
}
