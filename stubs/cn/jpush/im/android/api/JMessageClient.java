// Stand-in for the unserved JMessage SDK (cn.jpush.im.android.api): IM accounts, the logged-in
// user, single conversations and event receivers, all in memory for the whole process. There is
// no other device: a sent message is stored and answered, nothing more; a message from another
// user arrives only through receiveMessage (a test's call). Callbacks and onEventMainThread run
// on the main thread (posted, as the SDK answers later); onEvent runs on the caller's thread.
package cn.jpush.im.android.api;

import android.os.Handler;
import android.os.Looper;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.api.BasicCallback;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class JMessageClient {
    /** user name -> password */
    private static final Map<String, String> ACCOUNTS = new HashMap<>();
    private static final List<Object> RECEIVERS = new CopyOnWriteArrayList<>();
    private static volatile UserInfo myInfo;

    private JMessageClient() {
    }

    /** Creates an IM account: 0, or 898001 when the name is taken, 871303/871304 when empty. */
    public static void register(String userName, String password, BasicCallback callback) {
        int code = 0;
        String desc = "Success";
        synchronized (ACCOUNTS) {
            if (userName == null || userName.isEmpty()) {
                code = 871303;
                desc = "Invalid username.";
            } else if (password == null || password.isEmpty()) {
                code = 871304;
                desc = "Invalid password.";
            } else if (ACCOUNTS.containsKey(userName)) {
                code = 898001;
                desc = "User exist";
            } else {
                ACCOUNTS.put(userName, password);
            }
        }
        answer(callback, code, desc);
    }

    /** 0 and the user is logged in; 801003 no such account; 801004 wrong password. */
    public static void login(String userName, String password, BasicCallback callback) {
        String known;
        synchronized (ACCOUNTS) {
            known = ACCOUNTS.get(userName);
        }
        if (known == null) {
            answer(callback, 801003, "User not registered.");
        } else if (!known.equals(password)) {
            answer(callback, 801004, "Invalid password.");
        } else {
            myInfo = new UserInfo(userName);
            answer(callback, 0, "Success");
        }
    }

    public static void logout() {
        myInfo = null;
    }

    /** The logged-in user, or null. */
    public static UserInfo getMyInfo() {
        return myInfo;
    }

    /** The logged-in user's conversation with userName, or null when there is none. */
    public static Conversation getSingleConversation(String userName) {
        return Conversation.find(userName);
    }

    /** The logged-in user's conversations, newest message first (empty when logged out). */
    public static List<Conversation> getConversationList() {
        return Conversation.list();
    }

    public static int getAllUnReadMsgCount() {
        int count = 0;
        for (Conversation conversation : Conversation.list()) {
            count += conversation.getUnReadMsgCnt();
        }
        return count;
    }

    public static void sendMessage(Message message) {
        sendMessage(message, null);
    }

    /**
     * Stores the message in its conversation and sets its status: send_success, or send_fail with
     * 871300 when nobody is logged in or 803003 when the target has no IM account. Then the
     * message's send-complete callback.
     */
    public static void sendMessage(Message message, MessageSendingOptions options) {
        int code = 0;
        String desc = "Success";
        String target = ((UserInfo) message.getTargetInfo()).getUserName();
        boolean targetKnown;
        synchronized (ACCOUNTS) {
            targetKnown = ACCOUNTS.containsKey(target);
        }
        if (myInfo == null) {
            code = 871300;
            desc = "Have not logged in.";
        } else if (!targetKnown) {
            code = 803003;
            desc = "Target user not exist.";
        }
        Conversation.send(message, options != null && options.isNeedReadReceipt(), code, desc);
    }

    public static void registerEventReceiver(Object receiver) {
        if (!RECEIVERS.contains(receiver)) {
            RECEIVERS.add(receiver);
        }
    }

    public static void unRegisterEventReceiver(Object receiver) {
        RECEIVERS.remove(receiver);
    }

    /**
     * Stand-in only (not SDK API): a message from fromUserName reaches the logged-in user. It is
     * stored in their conversation, counted unread, and a MessageEvent goes to the receivers.
     */
    public static Message receiveMessage(String fromUserName, MessageContent content) {
        Message message = Conversation.receive(fromUserName, content);
        post(new MessageEvent(message));
        return message;
    }

    /** Calls each receiver's public onEvent(X) now and onEventMainThread(X) on the main thread. */
    private static void post(final Object event) {
        for (final Object receiver : RECEIVERS) {
            for (final Method method : receiver.getClass().getMethods()) {
                Class<?>[] types = method.getParameterTypes();
                if (types.length != 1 || !types[0].isInstance(event)) {
                    continue;
                }
                if (method.getName().equals("onEvent")) {
                    invoke(receiver, method, event);
                } else if (method.getName().equals("onEventMainThread")) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (RECEIVERS.contains(receiver)) {
                                invoke(receiver, method, event);
                            }
                        }
                    });
                }
            }
        }
    }

    private static void invoke(Object receiver, Method method, Object event) {
        try {
            method.setAccessible(true);
            method.invoke(receiver, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static void answer(final BasicCallback callback, final int code, final String desc) {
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
