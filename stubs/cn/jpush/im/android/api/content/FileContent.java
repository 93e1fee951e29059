// Stand-in for the unserved JMessage SDK (cn.jpush.im.android.api.content): a file message (the app
// would show one whose string extra "video" is "mp4" as a video).
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Message;
import java.io.File;
import java.io.FileNotFoundException;

public class FileContent extends MediaContent {
    public FileContent(File file) throws FileNotFoundException {
        super(file);
    }

    public String getFileName() {
        return fileName();
    }

    public void downloadFile(Message message, DownloadCompletionCallback callback) {
        download(callback);
    }

    @Override
    public ContentType getContentType() {
        return ContentType.file;
    }
}
