package com.drasazo.deskclock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * A horizontal scroll view that comes to rest on a whole page after a drag or fling and keeps its
 * PageNum on the page it settles on.
 */
public class ClockScrollView extends HorizontalScrollView {

    private int mPageCount;

    private int mPageWidth;

    private PageNum mPageNum;

    /** Set when a fling has already chosen the page for the current release. */
    private boolean mPaged;

    public ClockScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(int pageCount, int pageWidth, PageNum pageNum) {
        mPageCount = pageCount;
        mPageWidth = pageWidth;
        mPageNum = pageNum;
    }

    /**
     * A fling moves one page in its direction from the page the drag started out of.
     */
    @Override
    public void fling(int velocityX) {
        mPaged = true;
        scrollToPage(getScrollX() / mPageWidth + (velocityX > 0 ? 1 : 0));
    }

    /**
     * A release without a fling settles on the nearest page.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        mPaged = false;
        boolean handled = super.onTouchEvent(ev);
        int action = ev.getAction();
        if (!mPaged && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            scrollToPage((getScrollX() + mPageWidth / 2) / mPageWidth);
        }
        return handled;
    }

    private void scrollToPage(int page) {
        page = Math.max(0, Math.min(page, mPageCount - 1));
        smoothScrollTo(page * mPageWidth, 0);
        mPageNum.setCurPage(page, mPageCount);
    }
}
