/*
 * Carries a state code with an optional message and success flag; the constants give an idle code
 * of 0 and three further codes from 100 to 102.
 */
package com.lormevo.sysatia.model.state;

public class StateInfo {
    public static final int STATE_IDLE = 0;
    public static final int STATE_RUNNING = 100;
    public static final int STATE_PAUSED = 101;
    public static final int STATE_DONE = 102;

    public int type;
    public String message;
    public boolean success;

    /**
     * Leaves message null and success false.
     */
    public StateInfo(int type) {
        this.type = type;
    }

    public StateInfo(int type, String message, boolean success) {
        this.type = type;
        this.message = message;
        this.success = success;
    }
}
