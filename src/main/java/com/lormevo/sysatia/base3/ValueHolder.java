/*
 * Mutable holder for one int, readable and writable directly or through the getter and setter.
 */
package com.lormevo.sysatia.base3;

/**
 * 值保持
 */

public class ValueHolder {

    public int value;

    public ValueHolder() {
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

}
