/*
 * One step shown by ProcessView: its label and whether it is done, which picks its drawing color.
 */
package com.sysatia.widget.process;

/**
 * 进度Item的数据对象
 */
public class ProcessItem {
    boolean done;
    String text;

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
