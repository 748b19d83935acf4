/*
 * Small replacement of the SwipeToLoadLayout library, written for this project: called when the
 * layout starts loading more.
 */
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
