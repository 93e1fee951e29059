// Stand-in for the unserved JMessage SDK (cn.jpush.im.android.api.enums): sent or received.
package cn.jpush.im.android.api.enums;

public enum MessageDirect {
    send, receive
}
