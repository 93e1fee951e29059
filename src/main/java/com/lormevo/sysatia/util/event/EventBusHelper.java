/*
 * Thin static wrapper over greenrobot's default EventBus. Subscribers register and unregister
 * through it, and every post is wrapped in an EventMessage. The message's int code, such as one of
 * the EVENT_ constants from 10000 to 10012, tells subscribers which event arrived.
 */
package com.lormevo.sysatia.util.event;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {

    //-------------------------------------EVENT----------------------------------//

    public static final int EVENT_10000 = 10000;
    public static final int EVENT_10001 = 10001;
    public static final int EVENT_10002 = 10002;
    public static final int EVENT_10003 = 10003;
    public static final int EVENT_10004 = 10004;
    public static final int EVENT_10005 = 10005;
    public static final int EVENT_10006 = 10006;
    public static final int EVENT_10007 = 10007;
    public static final int EVENT_10008 = 10008;
    public static final int EVENT_10009 = 10009;
    public static final int EVENT_10010 = 10010;
    public static final int EVENT_10011 = 10011;
    public static final int EVENT_10012 = 10012;

    public static EventBus getEventBus() {
        return EventBus.getDefault();
    }

    public static void register(Object subscriber) {
        // Skips a second registration of the same object, which EventBus would otherwise reject
        // with an exception.
        if (!getEventBus().isRegistered(subscriber)) {
            getEventBus().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        getEventBus().unregister(subscriber);
    }

    public static void postEvent(int code) {
        postEvent(code, null);
    }

    public static void postEvent(int code, Object payload) {
        // Either branch leaves the payload null when none is given, and subscribers receive an
        // EventMessage in both cases.
        if (payload == null) {
            getEventBus().post(new EventMessage(code));
        } else {
            getEventBus().post(new EventMessage(code, payload));
        }
    }


}
