/*
 * Stand-in for cube-ptr's PtrHandler (com.chanven.lib.cptr): decides whether a pull may start a
 * refresh and is told when the refresh begins.
 */
package com.chanven.lib.cptr;

import android.view.View;

public interface PtrHandler {
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
