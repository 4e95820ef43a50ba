/*
 * Holds app-wide constants: here, a marker for an add-image item.
 */
package com.ts.constants;

/**
 * 常量信息
 */
public class Constants {

    public static final int IMAGE_ITEM_ADD = -1;

}
