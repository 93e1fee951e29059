// Stand-in for the unserved JMessage SDK (cn.jpush.im.android.api.content): a voice message.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;
import java.io.File;
import java.io.FileNotFoundException;

public class VoiceContent extends MediaContent {
    private final int duration;

    /** duration in seconds */
    public VoiceContent(File file, int duration) throws FileNotFoundException {
        super(file);
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.voice;
    }
}
