/*
 * Small replacement of BaseRecyclerViewAdapterHelper 2.x, written for this project: an item that
 * tells BaseMultiItemQuickAdapter which row layout it uses.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
