/*
 * Small replacement of the LRecyclerView library's OnRefreshListener, written for this project.
 */
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
