/*
 * Stand-in for cube-ptr's OnLoadMoreListener (com.chanven.lib.cptr.loadmore): asked to load the
 * next page when the list is scrolled to its end.
 */
package com.chanven.lib.cptr.loadmore;

public interface OnLoadMoreListener {
    void loadMore();
}
