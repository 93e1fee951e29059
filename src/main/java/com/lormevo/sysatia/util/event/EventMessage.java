/*
 * Mutable event value carrying an int code and an optional payload of any type, posted by
 * EventBusHelper.
 */
package com.lormevo.sysatia.util.event;

public class EventMessage {

    private int code;
    /**
     * Stays null when built with the code-only constructor.
     */
    private Object payload;

    public EventMessage(int code) {
        this.code = code;
    }

    public EventMessage(int code, Object payload) {
        this.code = code;
        this.payload = payload;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getPayload() {
        return payload;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }
}
