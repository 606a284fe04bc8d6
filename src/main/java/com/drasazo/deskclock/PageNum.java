package com.drasazo.deskclock;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
// SKELETON placeholder: replaced by the World Clock work.
public class PageNum extends LinearLayout {
    public PageNum(Context c, AttributeSet a) { super(c, a); }
    public void setup(Activity a, boolean isAlarm) { }
    public void setCurPage(int page, int count) { }
}
