package com.example.zk.zk.myView;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow whose content is the given layout, full width and as high as its content. It is
 * focusable so that edit fields inside it get the keyboard.
 */
public class PopWindow extends PopupWindow {
    private View view;

    public PopWindow(Activity activity, View anchor, int layoutResId) {
        super(activity);
        view = LayoutInflater.from(activity).inflate(layoutResId, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * 弹窗的内容布局
     */
    public View getView() {
        return view;
    }

    /**
     * 点击弹窗外部是否关闭
     */
    public void clickOutSideClose(boolean close) {
        setOutsideTouchable(close);
        setFocusable(true);
        // Outside touches reach the window only while it has a background.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
