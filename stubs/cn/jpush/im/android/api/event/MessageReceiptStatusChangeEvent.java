// Stand-in for the unserved JMessage SDK (cn.jpush.im.android.api.event): posted to the sender's
// registered event receivers when a receiver has read a message that asked for a read receipt.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Conversation;
import java.util.Collections;
import java.util.List;

public class MessageReceiptStatusChangeEvent {
    private final Conversation conversation;
    private final List<MessageReceiptMeta> metas;

    public MessageReceiptStatusChangeEvent(Conversation conversation, long serverMsgId, int unReceiptCnt) {
        this.conversation = conversation;
        this.metas = Collections.singletonList(new MessageReceiptMeta(serverMsgId, unReceiptCnt));
    }

    public Conversation getConversation() {
        return conversation;
    }

    public List<MessageReceiptMeta> getMessageReceiptMetas() {
        return metas;
    }

    /** One message's new count of receivers that have not read it. */
    public static class MessageReceiptMeta {
        private final long serverMsgId;
        private final int unReceiptCnt;

        MessageReceiptMeta(long serverMsgId, int unReceiptCnt) {
            this.serverMsgId = serverMsgId;
            this.unReceiptCnt = unReceiptCnt;
        }

        public long getServerMsgId() {
            return serverMsgId;
        }

        public int getUnReceiptCnt() {
            return unReceiptCnt;
        }
    }
}
