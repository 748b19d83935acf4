/*
 * Small replacement of the LRecyclerView library's OnItemClickListener, written for this project.
 */
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
