// Stand-in for the unserved JMessage SDK (cn.jpush.im.android.api.event): posted to the registered
// event receivers when a message from another user arrives.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

public class MessageEvent {
    private final Message message;

    public MessageEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
