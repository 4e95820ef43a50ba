/*
 * Stand-in for OkGo 3.x (com.lzy.okgo.model.Progress): bytes in all (-1 when unknown) and the fraction
 * done of a download.
 */
package com.lzy.okgo.model;

public class Progress {

    public long totalSize;
    public float fraction;
}
