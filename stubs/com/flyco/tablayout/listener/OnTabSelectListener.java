// Stand-in for the unserved FlycoTabLayout library (com.flyco.tablayout); it is not the library.
// Only the members this app uses.
package com.flyco.tablayout.listener;

/**
 * Told when the user taps a tab: onTabSelect for another tab, onTabReselect for the current one.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
