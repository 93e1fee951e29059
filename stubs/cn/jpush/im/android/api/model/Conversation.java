// Stand-in for the unserved JMessage SDK (cn.jpush.im.android.api.model): a single (one-to-one)
// conversation of the logged-in user, with its messages and unread count. All conversations live
// in memory for the whole process, per logged-in account.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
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

    private final UserInfo target;
    private final List<Message> messages = new ArrayList<>();
    private int unreadCount;

    private Conversation(UserInfo target) {
        this.target = target;
    }

    /** The logged-in user's conversation with userName, made if new; null when nobody is logged in. */
    public static synchronized Conversation createSingleConversation(String userName) {
        Map<String, Conversation> mine = mine();
        if (mine == null || userName == null) {
            return null;
        }
        Conversation conversation = mine.get(userName);
        if (conversation == null) {
            conversation = new Conversation(new UserInfo(userName));
            mine.put(userName, conversation);
        }
        return conversation;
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

    /** A message from the logged-in user, kept in this conversation with status created until sent. */
    public synchronized Message createSendMessage(MessageContent content) {
        Message message = new Message(this, JMessageClient.getMyInfo(), MessageDirect.send, content,
                MessageStatus.created);
        messages.add(message);
        return message;
    }

    // ---- Stand-in plumbing for JMessageClient (not SDK API) ----

    /** The logged-in user's conversation with userName, or null. */
    public static synchronized Conversation find(String userName) {
        Map<String, Conversation> mine = mine();
        return mine == null ? null : mine.get(userName);
    }

    /** The logged-in user's conversations, the one with the newest message first. */
    public static synchronized List<Conversation> list() {
        Map<String, Conversation> mine = mine();
        List<Conversation> list = mine == null ? new ArrayList<Conversation>() : new ArrayList<>(mine.values());
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                return Long.compare(b.latestTime(), a.latestTime());
            }
        });
        return list;
    }

    /** Ends a send: code 0 is delivered (send_success), anything else send_fail; then the callback. */
    public static void send(Message message, boolean needReadReceipt, int code, String desc) {
        synchronized (Conversation.class) {
            Conversation conversation = message.conversation;
            synchronized (conversation) {
                if (!conversation.messages.contains(message)) {
                    conversation.messages.add(message);
                }
                if (code == 0) {
                    message.status = MessageStatus.send_success;
                    message.serverMessageId = ++lastServerMessageId;
                    message.setUnreceiptCnt(needReadReceipt ? 1 : 0);
                } else {
                    message.status = MessageStatus.send_fail;
                }
            }
        }
        Message.answer(message.sendCompleteCallback, code, desc);
    }

    /** Stores a message from fromUserName to the logged-in user and counts it unread. */
    public static synchronized Message receive(String fromUserName, MessageContent content) {
        Conversation conversation = createSingleConversation(fromUserName);
        if (conversation == null) {
            throw new IllegalStateException("no JMessage user is logged in");
        }
        synchronized (conversation) {
            Message message = new Message(conversation, conversation.target, MessageDirect.receive, content,
                    MessageStatus.receive_success);
            message.serverMessageId = ++lastServerMessageId;
            conversation.messages.add(message);
            conversation.unreadCount++;
            return message;
        }
    }

    private static Map<String, Conversation> mine() {
        UserInfo me = JMessageClient.getMyInfo();
        if (me == null) {
            return null;
        }
        Map<String, Conversation> mine = BY_OWNER.get(me.getUserName());
        if (mine == null) {
            mine = new LinkedHashMap<>();
            BY_OWNER.put(me.getUserName(), mine);
        }
        return mine;
    }

    private synchronized long latestTime() {
        return messages.isEmpty() ? Long.MIN_VALUE : messages.get(messages.size() - 1).getCreateTime();
    }
}
