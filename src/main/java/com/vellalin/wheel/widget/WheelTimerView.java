package com.vellalin.wheel.widget;
import android.content.Context;
import android.util.AttributeSet;
// SKELETON placeholder: replaced by the wheel work.
public class WheelTimerView extends WheelView {
    public WheelTimerView(Context c, AttributeSet a) { super(c, a); }
    public void setCurrentItem(int i, boolean animated, boolean b) { }
}
