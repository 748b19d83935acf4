/*
 * Small replacement of the SwipeToLoadLayout library, written for this project: implemented by
 * the view with id swipe_refresh_header.
 */
package com.aspsine.swipetoloadlayout;

public interface SwipeRefreshTrigger {
    void onRefresh();
}
