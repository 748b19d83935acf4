/*
 * Small replacement of the LRecyclerView library's OnNetWorkErrorListener, written for this project.
 */
package com.github.jdsjlzx.interfaces;

public interface OnNetWorkErrorListener {
    void reload();
}
