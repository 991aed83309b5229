/*
 * Stand-in for FlycoTabLayout's CustomTabEntity (com.flyco.tablayout, not served by any Maven
 * registry): one tab of CommonTabLayout, its title and its two icons.
 */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
