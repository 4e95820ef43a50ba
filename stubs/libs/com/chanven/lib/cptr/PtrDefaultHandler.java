/*
 * Stand-in for cube-ptr's PtrDefaultHandler (com.chanven.lib.cptr): a PtrHandler that by default
 * allows a refresh only while the content view is scrolled to its top.
 */
package com.chanven.lib.cptr;

import android.view.View;

public abstract class PtrDefaultHandler implements PtrHandler {

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return content != null && !content.canScrollVertically(-1);
    }
}
