/*
 * Small replacement of the DialogUI library, written for this project: told which sheet entry
 * (or the bottom button) was tapped.
 */
package com.dou361.dialogui.listener;

public abstract class DialogUIItemListener {
    public abstract void onItemClick(CharSequence text, int position);

    public void onBottomBtnClick() {
    }
}
