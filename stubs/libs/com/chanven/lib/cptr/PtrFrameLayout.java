/*
 * Stand-in for cube-ptr's PtrFrameLayout (com.chanven.lib.cptr): a FrameLayout around one content
 * view. Pulling the content down further than the refresh distance, while the PtrHandler allows
 * it, calls PtrHandler.onRefreshBegin on release. Load-more is off unless enabled, as in the
 * library; the listener is kept for that. Only the members this app calls.
 */
package com.chanven.lib.cptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

/**
 * Pull distance is half the finger's travel since ACTION_DOWN, measured against a fixed 60 dp; the
 * load-more listener is stored but never called, unlike the library once load-more is enabled.
 */
public class PtrFrameLayout extends FrameLayout {

    private PtrHandler mPtrHandler;
    private OnLoadMoreListener mOnLoadMoreListener;
    private final int mTouchSlop;
    private final float mRefreshDistance;
    private float mDownY;
    private boolean mPulling;

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        mPtrHandler = ptrHandler;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        mOnLoadMoreListener = loadMoreListener;
    }

    private View getContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - mDownY > mTouchSlop && mPtrHandler != null
                        && mPtrHandler.checkCanDoRefresh(this, getContentView(), null)) {
                    mPulling = true;
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mPulling) {
            return super.onTouchEvent(ev);
        }
        View content = getContentView();
        float offset = Math.max(0, ev.getY() - mDownY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (content != null) {
                    content.setTranslationY(offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPulling = false;
                if (content != null) {
                    // Snaps back at once, even on refresh; the library holds the content down
                    // until refreshComplete.
                    content.setTranslationY(0);
                }
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && offset >= mRefreshDistance && mPtrHandler != null) {
                    mPtrHandler.onRefreshBegin(this);
                }
                return true;
        }
        return true;
    }
}
