package com.drasazo.deskclock;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * An alarm row's time: h:mm with AM/PM, or kk:mm when the phone keeps 24-hour time. It also
 * holds the row's daysOfWeek text. A live clock shows the current time when attached.
 */
public class DigitalClock extends LinearLayout {
    private TextView mTimeDisplay;

    private TextView mAmPm;

    private boolean mLive = true;

    public DigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTimeDisplay = (TextView) findViewById(R.id.timeDisplay);
        mAmPm = (TextView) findViewById(R.id.am_pm);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mLive) {
            updateTime(Calendar.getInstance());
        }
    }

    public void setLive(boolean live) {
        mLive = live;
    }

    /**
     * A switched-off alarm shows its time dimmed.
     */
    public void setTextEnabled(boolean enabled) {
        int color = getResources().getColor(enabled ? R.color.ampm_on : R.color.ampm_off);
        mTimeDisplay.setTextColor(color);
        mAmPm.setTextColor(color);
    }

    public void updateTime(Calendar c) {
        boolean is24 = DateFormat.is24HourFormat(getContext());
        mTimeDisplay.setText(DateFormat.format(is24 ? "kk:mm" : "h:mm", c));
        mAmPm.setText(new DateFormatSymbols().getAmPmStrings()[c.get(Calendar.AM_PM)]);
        mAmPm.setVisibility(is24 ? GONE : VISIBLE);
    }
}
