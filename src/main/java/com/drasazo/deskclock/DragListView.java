package com.drasazo.deskclock;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * A ListView whose rows can be dragged by their handle (the view android.support.v4.R.id.icon)
 * while isEdit is set. Letting a row go over another row reports both positions to the DropListener.
 */
public class DragListView extends ListView {

    public static boolean isEdit;

    private DropListener mDropListener;

    /** Position of the dragged row, INVALID_POSITION when no drag runs. */
    private int mDragPos = INVALID_POSITION;

    private View mDragView;

    private int mStartY;

    public interface DropListener {
        void drop(int from, int to);
    }

    public DragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDropListener(DropListener l) {
        mDropListener = l;
    }

    /**
     * A press on a row's handle starts a drag; every other touch is left to the ListView.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isEdit && mDropListener != null && ev.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            int pos = pointToPosition(x, y);
            if (pos != INVALID_POSITION) {
                View row = getChildAt(pos - getFirstVisiblePosition());
                View icon = row.findViewById(android.support.v4.R.id.icon);
                if (icon != null && icon.getVisibility() == View.VISIBLE) {
                    Rect r = new Rect();
                    icon.getDrawingRect(r);
                    offsetDescendantRectToMyCoords(icon, r);
                    if (r.contains(x, y)) {
                        mDragPos = pos;
                        mDragView = row;
                        mStartY = y;
                        return true;
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * While dragging, the row follows the finger; on release the row under the finger is the target.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mDragPos == INVALID_POSITION) {
            return super.onTouchEvent(ev);
        }
        int y = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                mDragView.setTranslationY(y - mStartY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragView.setTranslationY(0);
                int to = pointToPosition((int) ev.getX(), y);
                if (ev.getAction() == MotionEvent.ACTION_UP && to != INVALID_POSITION && to != mDragPos) {
                    mDropListener.drop(mDragPos, to);
                }
                mDragPos = INVALID_POSITION;
                mDragView = null;
                break;
        }
        return true;
    }
}
