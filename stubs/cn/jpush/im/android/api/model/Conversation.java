// Stand-in for the unserved JMessage SDK (cn.jpush.im.android.api.model): one user's single
// (one-to-one) conversation with another, with its messages and unread count, in memory for the
// whole process (see JMessageClient). Delivery and read receipts between the two users'
// conversations happen here.
package cn.jpush.im.android.api.model;

import android.os.Handler;
import android.os.Looper;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.MessageReceiptStatusChangeEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Conversation {
    /** owner user name -> target user name -> conversation */
    private static final Map<String, Map<String, Conversation>> BY_OWNER = new HashMap<>();
    private static long lastServerMessageId;

    private final UserInfo owner;
    private final UserInfo target;
    private final List<Message> messages = new ArrayList<>();
    private int unreadCount;

    private Conversation(String owner, String target) {
        this.owner = new UserInfo(owner);
        this.target = new UserInfo(target);
    }

    /** This device's user's conversation with userName, made if new; null when logged out. */
    public static Conversation createSingleConversation(String userName) {
        UserInfo me = JMessageClient.getMyInfo();
        return me == null || userName == null ? null : of(me.getUserName(), userName);
    }

    public Object getTargetInfo() {
        return target;
    }

    public String getTitle() {
        return target.getUserName();
    }

    public synchronized int getUnReadMsgCnt() {
        return unreadCount;
    }

    public synchronized boolean resetUnreadCount() {
        unreadCount = 0;
        return true;
    }

    public synchronized Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** Oldest first. */
    public synchronized List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    public synchronized boolean updateMessageExtra(Message message, String key, Boolean value) {
        if (!messages.contains(message)) {
            return false;
        }
        message.getContent().setBooleanExtra(key, value);
        return true;
    }

    public Message createSendTextMessage(String text) {
        return createSendMessage(new TextContent(text));
    }

    /** A message from this conversation's user, kept here with status created until sent. */
    public synchronized Message createSendMessage(MessageContent content) {
        Message message = new Message(this, owner, MessageDirect.send, content, MessageStatus.created,
                System.currentTimeMillis());
        messages.add(message);
        return message;
    }

    // ---- Stand-in plumbing for JMessageClient (not SDK API) ----

    /** owner's conversation with target, made if new. */
    public static synchronized Conversation of(String owner, String target) {
        Map<String, Conversation> mine = BY_OWNER.get(owner);
        if (mine == null) {
            mine = new LinkedHashMap<>();
            BY_OWNER.put(owner, mine);
        }
        Conversation conversation = mine.get(target);
        if (conversation == null) {
            conversation = new Conversation(owner, target);
            mine.put(target, conversation);
        }
        return conversation;
    }

    /** owner's conversation with target, or null. */
    public static synchronized Conversation find(String owner, String target) {
        Map<String, Conversation> mine = BY_OWNER.get(owner);
        return mine == null ? null : mine.get(target);
    }

    /** owner's conversations, the one with the newest message first; none for a null owner. */
    public static synchronized List<Conversation> list(UserInfo owner) {
        Map<String, Conversation> mine = owner == null ? null : BY_OWNER.get(owner.getUserName());
        List<Conversation> list = mine == null ? new ArrayList<Conversation>() : new ArrayList<>(mine.values());
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                return Long.compare(b.latestTime(), a.latestTime());
            }
        });
        return list;
    }

    /** Marks the message send_going and delivers it on the main thread, as the service answers later. */
    public static void send(final Message message, final boolean needReadReceipt) {
        synchronized (message.conversation) {
            if (!message.conversation.messages.contains(message)) {
                message.conversation.messages.add(message);
            }
            message.status = MessageStatus.send_going;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliver(message, needReadReceipt);
            }
        });
    }

    private static void deliver(Message message, boolean needReadReceipt) {
        Conversation from = message.conversation;
        String targetName = from.target.getUserName();
        if (!JMessageClient.hasAccount(targetName)) {
            message.status = MessageStatus.send_fail;
            answer(message, 803003, "Target user not exist.");
            return;
        }
        Conversation to = of(targetName, from.owner.getUserName());
        Message copy;
        synchronized (Conversation.class) {
            message.serverMessageId = ++lastServerMessageId;
        }
        synchronized (to) {
            copy = new Message(to, from.owner, MessageDirect.receive, message.getContent().copyForReceiver(),
                    MessageStatus.receive_success, message.getCreateTime());
            copy.serverMessageId = message.serverMessageId;
            copy.sent = message;
            to.messages.add(copy);
            to.unreadCount++;
        }
        message.setUnreceiptCnt(needReadReceipt ? 1 : 0);
        message.status = MessageStatus.send_success;
        answer(message, 0, "Success");
        if (isOnThisDevice(targetName)) {
            JMessageClient.post(new MessageEvent(copy));
        }
    }

    /** A received message was read: its sender's copy has no unread receiver left. */
    static void receiptRead(Message sent) {
        if (sent.getUnreceiptCnt() == 0) {
            return;
        }
        sent.setUnreceiptCnt(0);
        if (isOnThisDevice(sent.conversation.owner.getUserName())) {
            JMessageClient.post(new MessageReceiptStatusChangeEvent(sent.conversation, sent.getServerMessageId(), 0));
        }
    }

    private static boolean isOnThisDevice(String userName) {
        UserInfo me = JMessageClient.getMyInfo();
        return me != null && me.getUserName().equals(userName);
    }

    private static void answer(Message message, int code, String desc) {
        if (message.sendCompleteCallback != null) {
            message.sendCompleteCallback.gotResult(code, desc);
        }
    }

    private synchronized long latestTime() {
        return messages.isEmpty() ? Long.MIN_VALUE : messages.get(messages.size() - 1).getCreateTime();
    }
}
