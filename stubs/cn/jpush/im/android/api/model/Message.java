// Stand-in for the unserved JMessage SDK (cn.jpush.im.android.api.model): one message as one
// user's conversation holds it (the sender and the receiver each have their copy), with its
// status, read flag and read-receipt count.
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
    private final long createTime;
    MessageStatus status;
    long serverMessageId;
    /** On a receiver's copy: the sender's message, which counts the read receipt. */
    Message sent;
    private boolean haveRead;
    private int unreceiptCnt;
    BasicCallback sendCompleteCallback;

    Message(Conversation conversation, UserInfo fromUser, MessageDirect direct, MessageContent content,
            MessageStatus status, long createTime) {
        this.conversation = conversation;
        this.fromUser = fromUser;
        this.direct = direct;
        this.content = content;
        this.status = status;
        this.createTime = createTime;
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

    public long getCreateTime() {
        return createTime;
    }

    public MessageStatus getStatus() {
        return status;
    }

    /** 0 until the message has been delivered. */
    public long getServerMessageId() {
        return serverMessageId;
    }

    public boolean haveRead() {
        return haveRead;
    }

    /**
     * Marks a received message read, which answers the sender's read receipt; the callback gets
     * (0, "Success") on the main thread.
     */
    public void setHaveRead(final BasicCallback callback) {
        if (!haveRead && sent != null) {
            Conversation.receiptRead(sent);
        }
        haveRead = true;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, "Success");
                }
            });
        }
    }

    /** Receivers that have not read this sent message yet (0 when no receipt was asked for). */
    public int getUnreceiptCnt() {
        return unreceiptCnt;
    }

    public void setUnreceiptCnt(int unreceiptCnt) {
        this.unreceiptCnt = unreceiptCnt;
    }

    public void setOnSendCompleteCallback(BasicCallback callback) {
        sendCompleteCallback = callback;
    }

    /** Transfers here are local and whole at once, so there is no progress to report. */
    public void setOnContentUploadProgressCallback(ProgressUpdateCallback callback) {
    }

    /** Transfers here are local and whole at once, so there is no progress to report. */
    public void setOnContentDownloadProgressCallback(ProgressUpdateCallback callback) {
    }
}
