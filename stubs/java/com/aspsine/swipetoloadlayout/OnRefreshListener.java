/*
 * Small replacement of the SwipeToLoadLayout library, written for this project: called when the
 * layout starts refreshing.
 */
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
