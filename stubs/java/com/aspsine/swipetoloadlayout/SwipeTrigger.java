/*
 * Small replacement of the SwipeToLoadLayout library, written for this project: the header or
 * footer view is told how a swipe goes.
 */
package com.aspsine.swipetoloadlayout;

public interface SwipeTrigger {
    /** A swipe (or an automatic refresh / load) starts from rest. */
    void onPrepare();

    /**
     * The view is moved to offset y (pixels shown); isComplete is true once y has reached the
     * trigger distance; automatic is true when the move comes from setRefreshing/setLoadingMore.
     */
    void onMove(int y, boolean isComplete, boolean automatic);

    /** The finger was lifted past the trigger distance. */
    void onRelease();

    /** Refreshing or loading more has ended. */
    void onComplete();

    /** The view is back at rest. */
    void onReset();
}
