package com.lormevo.sysatia.base2;

/**
 * A list item chosen by its position.
 */
public interface PositionListener {

    void onSelected(int position);
}
