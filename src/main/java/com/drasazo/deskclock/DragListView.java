package com.drasazo.deskclock;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;
// SKELETON placeholder: replaced by the World Clock work.
public class DragListView extends ListView {
    public static boolean isEdit;
    public interface DropListener { void drop(int from, int to); }
    public DragListView(Context c, AttributeSet a) { super(c, a); }
    public void setDropListener(DropListener l) { }
}
