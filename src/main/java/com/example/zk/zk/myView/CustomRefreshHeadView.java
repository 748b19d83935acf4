/*
 * Shows the pull-to-refresh header and the load-more footer of SwipeToLoadLayout as a single
 * centred text line. The layout's trigger callbacks rewrite that text at each stage: idle hint,
 * release hint, loading, done, and back to idle. One class serves both roles, and every callback
 * that words the two roles differently reads the view id to choose the text.
 */
package com.example.zk.zk.myView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeLoadMoreTrigger;
import com.aspsine.swipetoloadlayout.SwipeRefreshTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;
import com.example.zk.zk.R;

/**
 * Header (id swipe_refresh_header) and footer (id swipe_load_more_footer) of SwipeToLoadLayout: a
 * line of text that tells the state of the pull or the push.
 */
public class CustomRefreshHeadView extends LinearLayout implements SwipeTrigger, SwipeRefreshTrigger, SwipeLoadMoreTrigger {
    private TextView tvState;

    public CustomRefreshHeadView(Context context) {
        this(context, null);
    }

    public CustomRefreshHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRefreshHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        tvState = new TextView(context);
        tvState.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvState.setTextColor(Color.parseColor("#666666"));
        // Converts 16 dp to pixels with rounding. At density 2 this gives (int)(32 + 0.5) = 32 px
        // of padding above and below the text, and at density 1.5 it gives (int)(24.5) = 24 px.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density + 0.5f);
        tvState.setPadding(0, padding, 0, padding);
        addView(tvState, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvState.setText(idleText());
    }

    /**
     * Any id other than swipe_load_more_footer, including no id at all, counts as the header.
     */
    private boolean isFooter() {
        return getId() == R.id.swipe_load_more_footer;
    }

    private String idleText() {
        return isFooter() ? "上拉加载更多" : "下拉刷新";
    }

    @Override
    public void onPrepare() {
        tvState.setText(idleText());
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        // A move flagged automatic leaves the text as it is. Only other moves switch between the
        // release hint and the idle hint.
        if (automatic) {
            return;
        }
        if (isComplete) {
            tvState.setText(isFooter() ? "释放加载更多" : "释放刷新");
        } else {
            tvState.setText(idleText());
        }
    }

    @Override
    public void onRelease() {
        tvState.setText(isFooter() ? "加载中..." : "正在刷新...");
    }

    /**
     * Sets a fixed text without checking the role, because the layout calls onRefresh on its
     * refresh header and onLoadMore on its load-more footer.
     */
    @Override
    public void onRefresh() {
        tvState.setText("正在刷新...");
    }

    @Override
    public void onLoadMore() {
        tvState.setText("加载中...");
    }

    @Override
    public void onComplete() {
        // The completion text stays until onReset or onPrepare puts the idle hint back.
        tvState.setText(isFooter() ? "加载完成" : "刷新完成");
    }

    @Override
    public void onReset() {
        tvState.setText(idleText());
    }
}
