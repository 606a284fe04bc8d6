package com.drasazo.deskclock;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
// SKELETON placeholder: replaced by the World Clock work.
public class ClockScrollView extends HorizontalScrollView {
    public ClockScrollView(Context c, AttributeSet a) { super(c, a); }
    public void setup(int pageCount, int pageWidth, PageNum pageNum) { }
}
