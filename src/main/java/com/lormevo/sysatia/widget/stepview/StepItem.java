/*
 * Holds one step's title and state, which HorizontalStepView and its indicator display.
 */
package com.lormevo.sysatia.widget.stepview;

public class StepItem {

    /**
     * When the first step has this state, the indicator draws every connecting line as
     * uncompleted; the no-argument constructor leaves the state at 0, STATE_PENDING.
     */
    public static final int STATE_UNSET = -1;
    public static final int STATE_PENDING = 0;
    public static final int STATE_FINISHED = 1;

    private String title;
    private int state;

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getState() {
        return this.state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public StepItem() {
    }

    public StepItem(String title, int state) {
        this.title = title;
        this.state = state;
    }
}
