package com.drasazo.deskclock;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.vellalin.worldclock.IphoneWorldClock;

/**
 * Page indicator: one mark per page, the current page drawn with page_ind_down. A tap on a mark
 * asks the activity given to setup to jump to that page.
 */
public class PageNum extends LinearLayout {

    private Activity mActivity;

    private boolean mIsAlarm;

    public PageNum(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param isAlarm true when activity is an AlarmClock, false for an IphoneWorldClock
     */
    public void setup(Activity activity, boolean isAlarm) {
        mActivity = activity;
        mIsAlarm = isAlarm;
    }

    public void setCurPage(int page, int count) {
        if (getChildCount() != count) {
            removeAllViews();
            for (int i = 0; i < count; i++) {
                final int target = i;
                ImageView mark = new ImageView(getContext());
                mark.setPadding(8, 8, 8, 8);
                mark.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mIsAlarm) {
                            ((AlarmClock) mActivity).jumpToPage(target);
                        } else {
                            ((IphoneWorldClock) mActivity).jumpToPage(target);
                        }
                    }
                });
                addView(mark);
            }
        }
        page = Math.min(page, count - 1); // a scroll offset past the last page marks the last
        for (int i = 0; i < count; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i == page ? R.drawable.page_ind_down : R.drawable.page_ind);
        }
    }
}
