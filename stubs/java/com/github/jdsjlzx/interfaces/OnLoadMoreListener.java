/*
 * Small replacement of the LRecyclerView library's OnLoadMoreListener, written for this project.
 */
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
