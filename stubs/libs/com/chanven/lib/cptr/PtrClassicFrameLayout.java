/*
 * Stand-in for cube-ptr's PtrClassicFrameLayout (com.chanven.lib.cptr): the PtrFrameLayout the
 * app's layouts use (the library's classic header art is not drawn).
 */
package com.chanven.lib.cptr;

import android.content.Context;
import android.util.AttributeSet;

public class PtrClassicFrameLayout extends PtrFrameLayout {

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
