package com.drasazo.deskclock;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import java.util.Calendar;
// SKELETON placeholder: replaced by the Alarm tab work.
public class DigitalClock extends LinearLayout {
    public DigitalClock(Context c, AttributeSet a) { super(c, a); }
    public void setLive(boolean live) { }
    public void setTextEnabled(boolean e) { }
    public void updateTime(Calendar c) { }
}
