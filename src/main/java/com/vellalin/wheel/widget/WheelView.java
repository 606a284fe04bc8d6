package com.vellalin.wheel.widget;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
// SKELETON placeholder: replaced by the wheel work.
public class WheelView extends View {
    public WheelView(Context c, AttributeSet a) { super(c, a); }
    public void setAdapter(WheelAdapter a) { }
    public void setCyclic(boolean c) { }
    public void setInterpolator(Interpolator i) { }
    public int getCurrentItem() { return 0; }
    public void setCurrentItem(int i) { }
    public void setCurrentItem(int i, boolean animated) { }
    public void addScrollingListener(OnWheelScrollListener l) { }
}
