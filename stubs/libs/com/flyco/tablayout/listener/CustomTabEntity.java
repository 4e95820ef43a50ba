/*
 * Stand-in for FlycoTabLayout's CustomTabEntity (com.flyco.tablayout.listener): the title and the
 * selected / unselected icons of one CommonTabLayout tab (0 = no icon).
 */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
