/*
 * Draws a horizontal row of tabs, each an icon above a centred label, inside a band of fixed width
 * centred in the window, and turns touches into a selected tab. Tabs sit in an ordered list, and
 * onDraw and onTouchEvent both split the band into equal cells by list position, so a touch lands
 * on the tab drawn in that cell. The selected position lives in mActiveTab, which picks the
 * selected icon and label paint on the next draw. The listener receives the tapped tab's own id,
 * not its position.
 */
package com.vellalin.util;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.drasazo.deskclock.R;

import java.util.ArrayList;

public class ToolBar extends View{
	
	/**
	 * Holder for one tab; both icon fields are drawable resource ids that onDraw decodes.
	 */
	public static class TabMember{
		protected int mId;
		protected String mText;
		protected int mIconResourceId;
		protected int mIconSelectedId;
		
		TabMember(int id, String text, int iconResourceId, int iconSelectedId){
			mId = id;
			mIconResourceId = iconResourceId;
			mText = text;
			mIconSelectedId = iconSelectedId;
		}
		
		public int getId(){
			return mId;
		}
		public String getText(){
			return mText;
		}
		public int getIconResourceId(){
			return mIconResourceId;
		}
		public int getIconSelectedId(){
			return mIconSelectedId;
		}
		public void setText(String text){
			mText = text;
		}
		 public void setIconResourceId(int iconResourceId){
	    		mIconResourceId = iconResourceId;
	    	}
		public void setIconSelectedId(int iconSelected){
			mIconSelectedId = iconSelected;
		}	
		
	}
	
	private ArrayList<TabMember> mTabMembers;
	private Paint mPaint;	
	private Paint mActiveTextPaint;
	private Paint mInactiveTextPaint;
	/**
	 * Zero-based position in mTabMembers, not a tab id; onDraw compares it with the loop index.
	 */
	private int mActiveTab;
	
	private DisplayMetrics dm;
	private WindowManager mWindowManager;
	/**
	 * Read once in the constructor, so later changes to the window size do not reach the layout
	 * maths.
	 */
	private int mWindowWidth;
	private int mWindowHeight;
	private int mDisplayWidth;
	private int textSize;
	
	private boolean mIsLandscape;
	
	public ToolBar(Context context) {
		this(context, null);		
	}

	public ToolBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		int orientation = getResources().getConfiguration().orientation;
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) 
			mIsLandscape = true;
		else
			mIsLandscape = false;

		//Get window manager
		dm = new DisplayMetrics();
		mWindowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		mWindowManager.getDefaultDisplay().getMetrics(dm);
		mWindowWidth = dm.widthPixels;
		mWindowHeight = dm.heightPixels;
		
		
		mDisplayWidth = getResources().getDimensionPixelSize(R.dimen.toolbar_display_width);
		textSize = (int)getResources().getDimension(R.dimen.toolbar_text_size);
		
		mTabMembers = new ArrayList<TabMember>();
		
		mPaint = new Paint();        
		mActiveTextPaint = new Paint();
		mInactiveTextPaint = new Paint();
		
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setColor(0xffa7a7aa);
		mPaint.setAntiAlias(true);
		
		mActiveTextPaint.setTextAlign(Paint.Align.CENTER);  
		mActiveTextPaint.setTextSize(textSize);
		mActiveTextPaint.setColor(0xffff3b30);
		mActiveTextPaint.setAntiAlias(true);
		
		mInactiveTextPaint.setTextAlign(Paint.Align.CENTER);
		mInactiveTextPaint.setTextSize(textSize);
		mInactiveTextPaint.setColor(0xff929292);
		mInactiveTextPaint.setAntiAlias(true);
		
		mActiveTab = 0;

	}

	@Override
	public void onDraw(Canvas canvas){
		super.onDraw(canvas);
		
		// Example: window 1080, band 900 and three tabs give cells of 300 and a left margin of 90,
		// so the second label centres at 90+300+150=540 and a 60-pixel icon starts at 510. The
		// divisor falls back to 1 for an empty list, which avoids dividing by zero.
		int lengthUnit = mDisplayWidth/(mTabMembers.size()!=0 ? mTabMembers.size() : 1);
		int boundMarginLeft = (mWindowWidth - mDisplayWidth)/2;
		if (mIsLandscape) 
		    canvas.drawColor(0xffffffff);
        else
            canvas.drawColor(0xfff7f7f7);
		
		mPaint.setColor(0xffa7a7aa);
		Rect drawingRect =  new Rect();
		getDrawingRect(drawingRect);
		canvas.drawLine(drawingRect.left, drawingRect.top, drawingRect.right, drawingRect.top, mPaint);
				
		for (int i = 0; i < mTabMembers.size(); ++i) {
		    TabMember tabMember = mTabMembers.get(i);
		    // Both bitmaps are decoded from resources on every draw, for every tab.
		    Bitmap iconBitmap = BitmapFactory.decodeResource(getResources(), tabMember.getIconResourceId());
		    Bitmap selectedIconBitmap = BitmapFactory.decodeResource(getResources(),
		            tabMember.getIconSelectedId());
		    int imgLeft = boundMarginLeft + lengthUnit * i + lengthUnit/2 - iconBitmap.getWidth()/2;
		    int txtHorizontalCentre = boundMarginLeft + lengthUnit*i + lengthUnit/2;
		    int imgTopMargin = getResources().getDimensionPixelSize(R.dimen.toolbar_icon_margin);
		    int txtCellMarginBottom = getResources().getDimensionPixelSize(R.dimen.toolbar_text_margin);
		    if(mActiveTab == i)
		    {
		        canvas.drawBitmap(selectedIconBitmap,imgLeft, drawingRect.top+imgTopMargin, null);
		        // The label baseline sits a fixed margin above the view's bottom, and the paint's
		        // CENTER alignment centres it on txtHorizontalCentre.
		        canvas.drawText(tabMember.getText(), txtHorizontalCentre, drawingRect.bottom-txtCellMarginBottom, mActiveTextPaint);
		    }
		    else
		    {
		        canvas.drawBitmap(iconBitmap,imgLeft, drawingRect.top+imgTopMargin, null);
		        canvas.drawText(tabMember.getText(), txtHorizontalCentre, drawingRect.bottom-txtCellMarginBottom, mInactiveTextPaint);
		    }
		}
	}
		
	/**
	 * Selects the tab under the touch point and notifies the listener.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Repeats onDraw's cell maths so that a touch maps to the cell that was drawn there.
		int lengthUnit = mDisplayWidth/(mTabMembers.size()!=0 ? mTabMembers.size() : 1);
		int boundMarginLeft = (mWindowWidth - mDisplayWidth)/2;
		// With the numbers above, x=500 gives (500-90)/300=1.36, truncated to position 1; x=50
		// gives -0.13, which the cast truncates to 0; x=1050 gives 3, which is clamped to 2.
		int index = (int) ((event.getX() - boundMarginLeft)/lengthUnit);
		

		if(index<0)
			index = 0;
		else if(index > mTabMembers.size() - 1)
			index = mTabMembers.size() - 1;
			
		// The event action is not checked, so each event handed to this view reselects a tab and
		// notifies the listener.
		mActiveTab = index;

		if (mOnTabClickListener != null)
			mOnTabClickListener.onTabClick(mTabMembers.get(index).getId());
		
		//make myself invalidated
		invalidate();
		
		return super.onTouchEvent(event);
	}
	
	public void setActiveTabId(int id)
	{
		// Stored as a position and compared with list indices in onDraw; no redraw is requested
		// here.
		mActiveTab = id;
	}
	
	/**
	 * mId should not be repeated.
	 * */
	public void setTabMember(int id, String text, int iconResourceId, int iconSelected){
		// Appends exactly like addTabMember, and nothing checks the id for duplicates.
		TabMember tabMember = new TabMember(id, text, iconResourceId, iconSelected);
		mTabMembers.add(tabMember);
	}
	
	public void addTabMember(int id, String text, int iconResourceId, int iconSelected){
		TabMember tabMember = new TabMember(id, text, iconResourceId, iconSelected);
		mTabMembers.add(tabMember);
	}
	
	public void addTabMember(TabMember tabMember){
		mTabMembers.add(tabMember);
	}
	
	public interface OnTabClickListener
	{
		/**
		 * Called when the listener is to be notified a tab is clicked.
		 * @param which the id of the clicked tab.
		 */
		public void onTabClick(int which);
	}
	
	/**
	 * Null until set; onTouchEvent skips notification while it is null.
	 */
	private OnTabClickListener mOnTabClickListener = null;
	
	public void setOnTabClickListener(OnTabClickListener onTabClickListener)
	{
		mOnTabClickListener = onTabClickListener;
	}
	
}
