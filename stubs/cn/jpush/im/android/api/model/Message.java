// Stand-in for the unserved JMessage SDK (cn.jpush.im.android.api.model): one message of a single
// conversation, kept in memory with its status, read flag and receipt count.
package cn.jpush.im.android.api.model;

import android.os.Handler;
import android.os.Looper;
import cn.jpush.im.android.api.callback.ProgressUpdateCallback;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.api.BasicCallback;

public class Message {
    final Conversation conversation;
    private final UserInfo fromUser;
    private final MessageDirect direct;
    private final MessageContent content;
    private final long createTime = System.currentTimeMillis();
    MessageStatus status;
    long serverMessageId;
    private boolean haveRead;
    private int unreceiptCnt;
    BasicCallback sendCompleteCallback;
    private ProgressUpdateCallback uploadProgressCallback;
    private ProgressUpdateCallback downloadProgressCallback;

    Message(Conversation conversation, UserInfo fromUser, MessageDirect direct, MessageContent content,
            MessageStatus status) {
        this.conversation = conversation;
        this.fromUser = fromUser;
        this.direct = direct;
        this.content = content;
        this.status = status;
    }

    public MessageDirect getDirect() {
        return direct;
    }

    public MessageContent getContent() {
        return content;
    }

    public ContentType getContentType() {
        return content.getContentType();
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    /** The other party of the message's conversation (a UserInfo). */
    public Object getTargetInfo() {
        return conversation.getTargetInfo();
    }

    public long getCreateTime() {
        return createTime;
    }

    public MessageStatus getStatus() {
        return status;
    }

    /** 0 until the message has been sent or received. */
    public long getServerMessageId() {
        return serverMessageId;
    }

    public boolean haveRead() {
        return haveRead;
    }

    /** Marks the message read; the callback gets (0, "Success") on the main thread. */
    public void setHaveRead(BasicCallback callback) {
        haveRead = true;
        answer(callback, 0, "Success");
    }

    /** Receivers that have not read this message yet. */
    public int getUnreceiptCnt() {
        return unreceiptCnt;
    }

    public void setUnreceiptCnt(int unreceiptCnt) {
        this.unreceiptCnt = unreceiptCnt;
    }

    public void setOnSendCompleteCallback(BasicCallback callback) {
        sendCompleteCallback = callback;
    }

    public void setOnContentUploadProgressCallback(ProgressUpdateCallback callback) {
        uploadProgressCallback = callback;
    }

    public void setOnContentDownloadProgressCallback(ProgressUpdateCallback callback) {
        downloadProgressCallback = callback;
    }

    static void answer(final BasicCallback callback, final int code, final String desc) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(code, desc);
                }
            });
        }
    }
}
