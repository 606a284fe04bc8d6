/*
 * Shows the saved world clocks from IphoneWorldClockDBHelper through one WorldClockAdapter that
 * feeds both a draggable list and a horizontally paged grid, and lets the user add, delete,
 * reorder and edit them. init wires the views once. Each later change writes to the database,
 * swaps a fresh cursor into the adapter, then calls updateListView or setNoClockDisplay to resize
 * the grid, set the page indicator and show or hide the empty-state text. Edit mode is held in
 * isEdit, copied into the static DragListView.isEdit at each assignment, and reaches the rows when
 * bindView runs. Adding goes through ZoneList and landscape editing through IphoneWorldClockEdit,
 * and both come back through onActivityResult.
 */
package com.vellalin.worldclock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CursorAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellalin.util.StatusBarUtil;
import com.drasazo.deskclock.ClockScrollView;
import com.drasazo.deskclock.DragListView;
import com.drasazo.deskclock.PageNum;
import com.drasazo.deskclock.R;

public class IphoneWorldClock extends Activity implements AdapterView.OnItemClickListener {
	
	private IphoneWorldClockDBHelper dbHelper;
	
	private Cursor mCursor;
	
	private WorldClockAdapter mAdapter;
	private DragListView mWorldClockList;
	private Button mEditButton;
	/**
	 * True while rows are bound for editing; every assignment here is paired with one to
	 * DragListView.isEdit so the two stay equal.
	 */
	private boolean isEdit = false;
	
	private static final String TAG = "debug";
	
	public static final int TIME_ZONE = 1;
	public static final int EDIT_CLOCK = 2;
	
	private ClockScrollView mClockScroll;
	private GridView mClockGrid;
	private PageNum mPageNum;
	/**
	 * Read once in onCreate; it decides whether Edit opens a separate screen and whether the page
	 * indicator's visibility is changed at all.
	 */
	private boolean mIsLandscape ;
	/**
	 * Width of one grid page in pixels; the grid width and the page index in updateListView and
	 * jumpToPage are both derived from it.
	 */
	private int mPageWidth;
	private int mCellWidth;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mPageWidth = getResources().getDimensionPixelSize(
				R.dimen.timer_content_width);
		mCellWidth = getResources().getDimensionPixelSize(
				R.dimen.world_clock_item_width);
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
			mIsLandscape = true ;
		}else{
			mIsLandscape = false ;
		}
		StatusBarUtil.setStatusBarMode(this,true,R.color.statuscolor);
        setContentView(R.layout.iphone_world_clock_list_layout);
		init();
	}
	
	public void init() {
		if (dbHelper == null) {
			dbHelper = new IphoneWorldClockDBHelper(this);
		}
		// The cursor is sorted by display_order, so an adapter position equals the stored order,
		// which the drop listener relies on.
		mCursor = dbHelper.getAllWorldClock();
		LinearLayout bar_add_parent = (LinearLayout)findViewById(R.id.btn_add_parent);
		mWorldClockList = (DragListView)findViewById(R.id.iphone_world_clock_list_view);
		mEditButton = (Button) findViewById(R.id.btn_iphone_edit);		
		mAdapter = new WorldClockAdapter(this, mCursor);
		
		//actually it is list
		mWorldClockList.setAdapter(mAdapter);
		mWorldClockList.setOnItemClickListener(this);
		mWorldClockList.setDropListener(mDropListener);
		//here is grid
		mClockScroll = (ClockScrollView) findViewById(R.id.clock_scroll);
		mClockGrid = (GridView) findViewById(R.id.clock_grid);
		// The same adapter backs the grid, so one changeCursor or notifyDataSetChanged updates
		// both views together.
		mClockGrid.setAdapter(mAdapter);
		mClockGrid.setHorizontalScrollBarEnabled(false);
		mClockGrid.setOnItemClickListener(this);
		mPageNum = (PageNum) findViewById(R.id.page_num);
		mPageNum.setup(this, false);

		mEditButton.setText(R.string.btn_edit);
		mEditButton.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {				
				String edit = getResources().getString(R.string.btn_edit);
				String done = getResources().getString(R.string.btn_done);
				// The mode is read from the button label, not from isEdit, so the label and the
				// flag must be changed together.
				if (edit.equals(mEditButton.getText())) {
					// In landscape the label stays Edit; editing happens in IphoneWorldClockEdit,
					// and its result reloads the cursor here.
					if(mIsLandscape){
						Intent i = new Intent(IphoneWorldClock.this,IphoneWorldClockEdit.class);
						startActivityForResult(i, EDIT_CLOCK);
					}else{
						mEditButton.setText(R.string.btn_done);
						isEdit = true;
						DragListView.isEdit = isEdit;
					}
					
				} else if (done.equals(mEditButton.getText())) {
					mEditButton.setText(R.string.btn_edit);
					isEdit = false;
					DragListView.isEdit = isEdit;
				}

				// Runs after either branch so every row rebinds with the new edit state.
				updateListView();
			}
		});

       bar_add_parent.setOnClickListener(new Button.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent i = new Intent(IphoneWorldClock.this,ZoneList.class);
				startActivityForResult(i, TIME_ZONE);
			}        	
        });

		setNoClockDisplay();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// This switches on resultCode, not requestCode. ZoneList returns TIME_ZONE with a "zone"
		// extra, and IphoneWorldClockEdit returns EDIT_CLOCK.
		switch(resultCode){
			case TIME_ZONE:
				String selected_zone = data.getStringExtra("zone");
				// The stored ID is replaced with Asia/Shanghai, the tz database name for that
				// zone.
				if("Asia/Beijing".equals(selected_zone)){
					selected_zone = "Asia/Shanghai";
				}
				if (dbHelper != null){
					dbHelper.insertWorldClock(selected_zone);
					// insertWorldClock appends the clock at the end, and changeCursor swaps in the
					// new cursor and closes the old one.
					mAdapter.changeCursor(dbHelper.getAllWorldClock());
				}
				setNoClockDisplay();
				break;
			case EDIT_CLOCK:
				if (dbHelper != null){
					mAdapter.changeCursor(dbHelper.getAllWorldClock());
				}
				setNoClockDisplay();
				break;
		}
	}
	
	//update data-changing
	public void updateListView() {
		IphoneClockListItem.hasCheck=false;
		
		mAdapter.notifyDataSetChanged();
		
		setNoClockDisplay();
		
		// update mClockGrid size
		int pageCount = (mAdapter.getCount() - 1) / 3 + 1;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				mPageWidth * pageCount, LinearLayout.LayoutParams.MATCH_PARENT);
		mClockGrid.setLayoutParams(params);
		// One column per clock keeps every cell in a single row that spans pageCount page widths.
		mClockGrid.setNumColumns(mAdapter.getCount());
		// update scroll, set mPageNum
		mClockScroll.setup(pageCount, mPageWidth, mPageNum);
		// The current page is the whole number of page widths already scrolled; with 360-pixel
		// pages, a scrollX of 700 gives page 1.
		int scrollX = mClockScroll.getScrollX();
		mPageNum.setCurPage(scrollX / mPageWidth, pageCount);
	  
	}
	
	public void setNoClockDisplay(){
		TextView tv = (TextView) findViewById(R.id.no_clock);
        // With no clocks the Edit button is hidden and the placeholder text shown; the page
        // indicator is only changed in landscape.
        if(mAdapter.getCount()<=0) {
           mEditButton.setVisibility(View.GONE);
           tv.setVisibility(View.VISIBLE);
           if (mIsLandscape) {
			mPageNum.setVisibility(View.GONE);
		}
        } else{
           mEditButton.setVisibility(View.VISIBLE);
           tv.setVisibility(View.GONE);
           if (mIsLandscape) {
			mPageNum.setVisibility(View.VISIBLE);
		}
        }
	}
	
	protected void onDestroy() {
		super.onDestroy();
		// The adapter holds the newest cursor, and changeCursor closed each older one as it
		// replaced it, so only this one is left open.
		if (mAdapter != null && mAdapter.getCursor() != null) {
			mAdapter.getCursor().close();
		}
		dbHelper.close();
	}
	
	protected void onResume() {
		super.onResume();
		resumeState();
	}
	
	/**
	 * Called after a delete: outside edit mode it does nothing, in edit mode it keeps the Done
	 * label and resizes the grid for the smaller count.
	 */
	public void setupView(){ 
		if(isEdit){
			mEditButton.setText(R.string.btn_done);
    		this.updateListView();
    	}
	}
	
	/**
	 * Each resume leaves edit mode and resets the label, so returning to this screen starts in
	 * normal mode.
	 */
	private void resumeState() {
		isEdit = false;
		DragListView.isEdit = isEdit;
		mEditButton.setText(R.string.btn_edit);

		updateListView();
	}
	
	public class WorldClockAdapter extends CursorAdapter {

		public WorldClockAdapter(Context context, Cursor c) {
			super(context, c, 0);
		}

		@Override
		public View newView(Context context, Cursor cursor, ViewGroup parent) {

			LayoutInflater inflater = LayoutInflater.from(IphoneWorldClock.this);
            return inflater.inflate(R.layout.iphone_world_clock_list_item, parent, false);
		}

		@Override
		public void bindView(final View view, final Context context, Cursor cursor) {
			// The time zone is fetched again from the database by this _id rather than read from
			// the cursor row; if no row matches, setTimeZone is skipped.
			final int id = cursor.getInt(cursor.getColumnIndex("_id"));
			final IphoneClockListItem clockListItem = (IphoneClockListItem)view.findViewById(R.id.iphone_world_clock_item_area);
			clockListItem.setHandler(mRefreshHandler);
			
			final Button deleteButton = (Button) view.findViewById(R.id.world_clock_delete_button);	
			
			// Binding is the only place the current isEdit reaches an item, which is why each mode
			// change ends with a refresh.
			if(isEdit){
				clockListItem.setIsEdit(true);
			}else{
				clockListItem.setIsEdit(false);
			}
	        
			if(dbHelper != null){
			    String timeZone = dbHelper.findTimeZoneById(id);
			    if(timeZone != null){
			    	clockListItem.setTimeZone(timeZone); 
			    }
			}
	   
		    deleteButton.setOnClickListener(new Button.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (dbHelper != null){
						// deleteWorldClock also closes the gap in display_order, so positions stay
						// 0..n-1 for later drags.
						dbHelper.deleteWorldClock(id);
						clockListItem.setupRestore();
						mCursor = dbHelper.getAllWorldClock();
						mAdapter.changeCursor(mCursor);
						IphoneClockListItem.hasCheck=false;
						setupView();
					}
				}
			});

		}

	}

	/**
	 * Created during construction on the UI thread, so the refreshes that items post are handled
	 * on that thread.
	 */
	private Handler mRefreshHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			// Items receive this handler in bindView.
			case IphoneClockListItem.REFRESH_ADAPTER:
				updateListView();
				break;
			}
			super.handleMessage(msg);
		}
	};
	
	private DragListView.DropListener mDropListener = new DragListView.DropListener() {

		@Override
		public void drop(int fromPosition, int toPosition) {
			Log.e(TAG, "houjie ==> from is " + fromPosition + " to is " + toPosition);
			// List positions are used directly as display_order values, which holds because the
			// cursor is sorted by that column and deletes keep it gap-free.
			dbHelper.updateOrder(fromPosition, toPosition);
			mCursor = dbHelper.getAllWorldClock();
			mAdapter.changeCursor(mCursor);		
		}
	};
    
    /**
     * Scroll to the desired page
     * @param pageNum
     */
    public void jumpToPage(int pageNum) {
    	// Same page count as in updateListView, three clocks per page.
    	int pageCount = (mAdapter.getCount() - 1) / 3 + 1;
    	mPageNum.setCurPage(pageNum, pageCount);
        // Page 2, for example, starts at 2 * mPageWidth pixels.
        final int destX = pageNum * mPageWidth;
        mClockScroll.scrollTo(destX, 0);
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Tapping a clock only rebinds the rows; no data changes.
		mAdapter.notifyDataSetChanged();
	}
}
