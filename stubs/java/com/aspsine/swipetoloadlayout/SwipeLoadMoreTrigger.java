/*
 * Small replacement of the SwipeToLoadLayout library, written for this project: implemented by
 * the view with id swipe_load_more_footer.
 */
package com.aspsine.swipetoloadlayout;

public interface SwipeLoadMoreTrigger {
    void onLoadMore();
}
