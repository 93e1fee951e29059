// Stand-in for the unserved FlycoTabLayout library (com.flyco.tablayout); it is not the library.
// Only the members this app uses.
package com.flyco.tablayout.listener;

/**
 * One tab of a CommonTabLayout: its title.
 */
public interface CustomTabEntity {
    String getTabTitle();
}
