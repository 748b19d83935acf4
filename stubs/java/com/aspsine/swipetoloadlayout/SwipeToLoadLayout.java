/*
 * Small replacement of the SwipeToLoadLayout library, written for this project. A layout around
 * three children found by id: swipe_refresh_header (shown above the target while pulling down),
 * swipe_target (the list) and swipe_load_more_footer (shown below it while pushing up). Pulling
 * the target down at its top past the header's height starts refreshing, pushing it up at its end
 * past the footer's height starts loading more; setRefreshing(true) / setLoadingMore(true) start
 * them from code. Starting calls the header / footer trigger and then the listener;
 * setRefreshing(false) / setLoadingMore(false) end them and put the target back.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.example.zk.zk.R;

public class SwipeToLoadLayout extends ViewGroup {
    private static final int STATUS_LOADING_MORE = -2;
    private static final int STATUS_SWIPING_TO_LOAD_MORE = -1;
    private static final int STATUS_DEFAULT = 0;
    private static final int STATUS_SWIPING_TO_REFRESH = 1;
    private static final int STATUS_REFRESHING = 2;
    /** The target follows the finger at half its speed. */
    private static final float DRAG_RATIO = 0.5f;
    /** Trigger distance used when the header or footer has no height of its own. */
    private static final int DEFAULT_TRIGGER_DP = 64;

    private View mHeaderView;
    private View mTargetView;
    private View mFooterView;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private int mStatus = STATUS_DEFAULT;
    /** Pixels the target is moved: above 0 shows the header, below 0 the footer. */
    private int mOffset;
    private float mDownY;
    private float mDragStartY;
    private boolean mBeingDragged;
    private final int mTouchSlop;
    private final int mDefaultTrigger;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDefaultTrigger = (int) (DEFAULT_TRIGGER_DP * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (mStatus == STATUS_REFRESHING || mStatus == STATUS_LOADING_MORE) {
                return;
            }
            if (mStatus == STATUS_DEFAULT && mHeaderView instanceof SwipeTrigger) {
                ((SwipeTrigger) mHeaderView).onPrepare();
            }
            startRefresh(true);
        } else if (mStatus == STATUS_REFRESHING || mStatus == STATUS_SWIPING_TO_REFRESH) {
            if (mHeaderView instanceof SwipeTrigger) {
                ((SwipeTrigger) mHeaderView).onComplete();
            }
            reset(mHeaderView);
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            if (mStatus == STATUS_LOADING_MORE || mStatus == STATUS_REFRESHING) {
                return;
            }
            if (mStatus == STATUS_DEFAULT && mFooterView instanceof SwipeTrigger) {
                ((SwipeTrigger) mFooterView).onPrepare();
            }
            startLoadMore(true);
        } else if (mStatus == STATUS_LOADING_MORE || mStatus == STATUS_SWIPING_TO_LOAD_MORE) {
            if (mFooterView instanceof SwipeTrigger) {
                ((SwipeTrigger) mFooterView).onComplete();
            }
            reset(mFooterView);
        }
    }

    private void startRefresh(boolean automatic) {
        moveTo(refreshTrigger(), mHeaderView, automatic);
        mStatus = STATUS_REFRESHING;
        if (mHeaderView instanceof SwipeRefreshTrigger) {
            ((SwipeRefreshTrigger) mHeaderView).onRefresh();
        }
        // The listener may end the refresh at once (setRefreshing(false)); nothing runs after it.
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    private void startLoadMore(boolean automatic) {
        moveTo(-loadMoreTrigger(), mFooterView, automatic);
        mStatus = STATUS_LOADING_MORE;
        if (mFooterView instanceof SwipeLoadMoreTrigger) {
            ((SwipeLoadMoreTrigger) mFooterView).onLoadMore();
        }
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore();
        }
    }

    /**
     * The target snaps back to rest at once. The library waits a short delay after completion and
     * then scrolls it back.
     */
    private void reset(View trigger) {
        moveTo(0, trigger, false);
        mStatus = STATUS_DEFAULT;
        if (trigger instanceof SwipeTrigger) {
            ((SwipeTrigger) trigger).onReset();
        }
    }

    /**
     * Each move takes effect in one layout pass, so the trigger gets a single onMove per call. The
     * library instead scrolls the views over a set duration and reports onMove along the way.
     */
    private void moveTo(int offset, View trigger, boolean automatic) {
        mOffset = offset;
        if (trigger instanceof SwipeTrigger) {
            int y = Math.abs(offset);
            int distance = trigger == mHeaderView ? refreshTrigger() : loadMoreTrigger();
            ((SwipeTrigger) trigger).onMove(y, y >= distance, automatic);
        }
        requestLayout();
    }

    private int refreshTrigger() {
        int h = mHeaderView == null ? 0 : mHeaderView.getMeasuredHeight();
        return h > 0 ? h : mDefaultTrigger;
    }

    private int loadMoreTrigger() {
        int h = mFooterView == null ? 0 : mFooterView.getMeasuredHeight();
        return h > 0 ? h : mDefaultTrigger;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int id = child.getId();
            if (id == R.id.swipe_refresh_header) {
                mHeaderView = child;
            } else if (id == R.id.swipe_target) {
                mTargetView = child;
            } else if (id == R.id.swipe_load_more_footer) {
                mFooterView = child;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentHeight = 0;
        if (mTargetView != null) {
            measureChildWithMargins(mTargetView, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) mTargetView.getLayoutParams();
            contentHeight = mTargetView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (mHeaderView != null) {
            measureChildWithMargins(mHeaderView, widthMeasureSpec, 0, free, 0);
        }
        if (mFooterView != null) {
            measureChildWithMargins(mFooterView, widthMeasureSpec, 0, free, 0);
        }
        setMeasuredDimension(
                resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (mHeaderView != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mHeaderView.getLayoutParams();
            int hl = left + lp.leftMargin;
            int hb = top + Math.max(mOffset, 0) - lp.bottomMargin;
            mHeaderView.layout(hl, hb - mHeaderView.getMeasuredHeight(), hl + mHeaderView.getMeasuredWidth(), hb);
        }
        if (mTargetView != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mTargetView.getLayoutParams();
            int tl = left + lp.leftMargin;
            int tt = top + lp.topMargin + mOffset;
            mTargetView.layout(tl, tt, tl + mTargetView.getMeasuredWidth(), tt + mTargetView.getMeasuredHeight());
        }
        if (mFooterView != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mFooterView.getLayoutParams();
            int fl = left + lp.leftMargin;
            int ft = getMeasuredHeight() - getPaddingBottom() + Math.min(mOffset, 0) + lp.topMargin;
            mFooterView.layout(fl, ft, fl + mFooterView.getMeasuredWidth(), ft + mFooterView.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mTargetView == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mBeingDragged) {
                    startDragIfNeeded(ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                break;
            default:
                break;
        }
        return mBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mTargetView == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mBeingDragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mBeingDragged) {
                    startDragIfNeeded(ev.getY());
                }
                if (mBeingDragged) {
                    int offset = (int) ((ev.getY() - mDragStartY) * DRAG_RATIO);
                    if (mStatus == STATUS_SWIPING_TO_REFRESH) {
                        moveTo(Math.max(offset, 0), mHeaderView, false);
                    } else if (mStatus == STATUS_SWIPING_TO_LOAD_MORE) {
                        moveTo(Math.min(offset, 0), mFooterView, false);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mBeingDragged) {
                    mBeingDragged = false;
                    finishDrag(ev.getActionMasked() == MotionEvent.ACTION_UP);
                }
                return true;
            default:
                return true;
        }
    }

    /** Starts a pull (target at its top) or a push (target at its end) once the finger passed the slop. */
    private void startDragIfNeeded(float y) {
        if (mStatus != STATUS_DEFAULT) {
            return;
        }
        float dy = y - mDownY;
        if (dy > mTouchSlop && mHeaderView != null && !mTargetView.canScrollVertically(-1)) {
            mStatus = STATUS_SWIPING_TO_REFRESH;
            if (mHeaderView instanceof SwipeTrigger) {
                ((SwipeTrigger) mHeaderView).onPrepare();
            }
        } else if (dy < -mTouchSlop && mFooterView != null && !mTargetView.canScrollVertically(1)) {
            mStatus = STATUS_SWIPING_TO_LOAD_MORE;
            if (mFooterView instanceof SwipeTrigger) {
                ((SwipeTrigger) mFooterView).onPrepare();
            }
        } else {
            return;
        }
        mBeingDragged = true;
        mDragStartY = y;
    }

    private void finishDrag(boolean released) {
        if (mStatus == STATUS_SWIPING_TO_REFRESH) {
            if (released && mOffset >= refreshTrigger()) {
                if (mHeaderView instanceof SwipeTrigger) {
                    ((SwipeTrigger) mHeaderView).onRelease();
                }
                startRefresh(false);
            } else {
                reset(mHeaderView);
            }
        } else if (mStatus == STATUS_SWIPING_TO_LOAD_MORE) {
            if (released && -mOffset >= loadMoreTrigger()) {
                if (mFooterView instanceof SwipeTrigger) {
                    ((SwipeTrigger) mFooterView).onRelease();
                }
                startLoadMore(false);
            } else {
                reset(mFooterView);
            }
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
