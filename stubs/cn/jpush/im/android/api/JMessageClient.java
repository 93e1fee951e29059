// Stand-in for the unserved JMessage SDK (cn.jpush.im.android.api): an in-memory IM service for
// the whole process. It keeps the IM accounts, the user logged in on this device, each user's
// single conversations and the event receivers. A message sent is stored in its conversation with
// its status and, once delivered, in the target's conversation with the sender, counted unread
// there; when the target is this device's user, a MessageEvent goes to the receivers, and when a
// receiver reads a message that asked for a receipt, the sender's copy counts it and, on the
// sender's device, a MessageReceiptStatusChangeEvent goes out. Another user signed in elsewhere
// is reached through conversationOnOtherDevice (a test's call). Callbacks run on the main thread
// (posted, as the SDK answers later); a receiver's onEventMainThread(X) runs on the main thread,
// its onEvent(X) on the poster's.
package cn.jpush.im.android.api;

import android.os.Handler;
import android.os.Looper;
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

    /**
     * Creates an IM account (the app's backend does this for each user, with the password
     * "password"): 0, or 898001 when the name is taken, 871303/871304 when a field is empty.
     */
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

    /** 0 and the user is logged in on this device; 801003 no such account; 801004 wrong password. */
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

    /** The user logged in on this device, or null. */
    public static UserInfo getMyInfo() {
        return myInfo;
    }

    /** This device's user's conversation with userName, or null when there is none. */
    public static Conversation getSingleConversation(String userName) {
        UserInfo me = myInfo;
        return me == null ? null : Conversation.find(me.getUserName(), userName);
    }

    /** This device's user's conversations, the newest message's first (empty when logged out). */
    public static List<Conversation> getConversationList() {
        return Conversation.list(myInfo);
    }

    public static int getAllUnReadMsgCount() {
        int count = 0;
        for (Conversation conversation : getConversationList()) {
            count += conversation.getUnReadMsgCnt();
        }
        return count;
    }

    /**
     * Sends the message from its conversation's user: send_going now; later send_success with a
     * server id (the target gets it), or send_fail with 803003 when the target has no IM account;
     * then the message's send-complete callback.
     */
    public static void sendMessage(Message message, MessageSendingOptions options) {
        Conversation.send(message, options != null && options.isNeedReadReceipt());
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
     * Stand-in only (not SDK API), for tests: userName's conversation with targetUserName as
     * userName's own device elsewhere holds it, made if new. A message sent from it
     * (createSendTextMessage, sendMessage) or read in it (setHaveRead) reaches this device as
     * that other user's doing. Null when userName has no IM account.
     */
    public static Conversation conversationOnOtherDevice(String userName, String targetUserName) {
        return hasAccount(userName) ? Conversation.of(userName, targetUserName) : null;
    }

    // ---- Stand-in plumbing for the model classes (not SDK API) ----

    public static boolean hasAccount(String userName) {
        synchronized (ACCOUNTS) {
            return ACCOUNTS.containsKey(userName);
        }
    }

    /** Calls each receiver's public onEvent(X) now and onEventMainThread(X) on the main thread. */
    public static void post(final Object event) {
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
