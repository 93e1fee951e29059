// Stand-in for the unserved JMessage SDK (cn.jpush.im.android.api.content): a picture message.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Message;
import java.io.File;
import java.io.FileNotFoundException;

/**
 * Picture content; downloadOriginImage uses MediaContent's download and ignores its message
 * argument.
 */
public class ImageContent extends MediaContent {
    public ImageContent(File file) throws FileNotFoundException {
        super(file);
    }

    public void downloadOriginImage(Message message, DownloadCompletionCallback callback) {
        download(callback);
    }

    @Override
    public ContentType getContentType() {
        return ContentType.image;
    }
}
