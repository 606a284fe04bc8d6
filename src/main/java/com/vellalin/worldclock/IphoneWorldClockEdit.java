/*
 * Shows the saved clocks as a plain list in which every row is bound in edit mode, so each one can
 * be deleted. It reads and writes through its own IphoneWorldClockDBHelper. A delete removes the
 * row, swaps a fresh cursor into the adapter and rebinds. The Done button finishes with result
 * code EDIT_CLOCK, which the calling screen's onActivityResult switches on to reload its own
 * cursor. onClick keeps one of the two tab views, bar_of or bar_oc, selected and the other not.
 */
package com.vellalin.worldclock;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CursorAdapter;
import android.widget.ListView;

import com.vellalin.util.StatusBarUtil;
import com.drasazo.deskclock.R;

/**
 * Displays a list of clocks
 */
public class IphoneWorldClockEdit extends Activity implements AdapterView.OnItemClickListener ,View.OnClickListener{

	private IphoneWorldClockDBHelper dbHelper;
	
	private Cursor mCursor;
	
	private WorldClockAdapter mAdapter;
	private ListView mWorldClockList ;
	private Button mDoneButton ;
	
	/**
	 * Must equal IphoneWorldClock.EDIT_CLOCK, because that screen matches on the result code, not
	 * the request code.
	 */
	public static final int EDIT_CLOCK = 2;
	
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// In landscape the window is set to full screen.
		if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	                   			WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		StatusBarUtil.setStatusBarMode(this,true,R.color.statuscolor);
        setContentView(R.layout.iphone_world_clock_edit_layout);
		init ();
	}
	
	public void init () {
		
		if (dbHelper == null) {
			dbHelper = new IphoneWorldClockDBHelper(this);
		}
		
		mCursor = dbHelper.getAllWorldClock();
		mAdapter = new WorldClockAdapter(this, mCursor);
		mWorldClockList = (ListView) findViewById(R.id.clock_list_view);
		mWorldClockList.setAdapter(mAdapter);
		mWorldClockList.setOnItemClickListener(this);
		
		mDoneButton = (Button)findViewById(R.id.btn_save);
		mDoneButton.setOnClickListener(new Button.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Leaving with Back gives the default result code instead, which matches neither
				// case there, so the calling screen does not reload.
				setResult(EDIT_CLOCK);
				finish();
			}
		});
		
		updateListView();

		findViewById(R.id.clock_weather).setOnClickListener(this);
		findViewById(R.id.bar_of).setOnClickListener(this);
		// bar_of starts out as the selected tab.
		findViewById(R.id.bar_of).setSelected(true);
		findViewById(R.id.bar_oc).setOnClickListener(this);
		findViewById(R.id.bar_oc).setSelected(false);
	}

	//update data-changing
	public void updateListView() {
		// Clears the shared static check flag on IphoneClockListItem before rebinding, the same
		// reset the main screen does.
		IphoneClockListItem.hasCheck=false;
		
		mAdapter.notifyDataSetChanged();
	}
	
	protected void onDestroy() {
		super.onDestroy();
		// changeCursor closed each replaced cursor, so only the adapter's current one is left to
		// close here.
		if (mAdapter != null && mAdapter.getCursor() != null) {
			mAdapter.getCursor().close();
		}
		dbHelper.close();
	}
	
	protected void onResume() {
		super.onResume();
		resumeState();
	}
	
	private void resumeState() {
		updateListView();
	}
	
	public class WorldClockAdapter extends CursorAdapter {

		public WorldClockAdapter(Context context, Cursor c) {
			super(context, c);
		}

		@Override
		public View newView(Context context, Cursor cursor, ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(IphoneWorldClockEdit.this);
            return inflater.inflate(R.layout.iphone_world_clock_edit_item, parent, false);
		}

		@Override
		public void bindView(View view, Context context, Cursor cursor) {
			final int id = cursor.getInt(cursor.getColumnIndex("_id"));
			final Button deleteButton = (Button) view.findViewById(R.id.world_clock_delete_button);	
			final IphoneClockListItem clockListItem = (IphoneClockListItem)view.findViewById(R.id.iphone_world_clock_item_area);
			clockListItem.setHandler(mRefreshHandler);
			// Every row is bound as editable whatever the state, unlike the main screen, which
			// follows isEdit.
			clockListItem.setIsEdit(true);
	        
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
						// The delete also shifts later display_order values down, so the main
						// screen's positions stay valid when it reloads.
						dbHelper.deleteWorldClock(id);
						clockListItem.setupRestore();
						mCursor = dbHelper.getAllWorldClock();
						mAdapter.changeCursor(mCursor);
						IphoneClockListItem.hasCheck=false;
						updateListView();
					}
				}
			});

		}
	}

	/**
	 * Items bound above post REFRESH_ADAPTER here to ask for a rebind.
	 */
	private Handler mRefreshHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			case IphoneClockListItem.REFRESH_ADAPTER:
				updateListView();
				break;
			}
			super.handleMessage(msg);
		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Tapping a row only rebinds the list.
		mAdapter.notifyDataSetChanged();		
	}

	@Override
	public void onClick(View v) {
		// Only the two tabs are matched, and each click selects the tapped tab and clears the
		// other.
		switch (v.getId()){
			case R.id.bar_of :
				findViewById(R.id.bar_of).setSelected(true);
				findViewById(R.id.bar_oc).setSelected(false);
				break;
			case R.id.bar_oc :
				findViewById(R.id.bar_of).setSelected(false);
				findViewById(R.id.bar_oc).setSelected(true);
				break;
		}
	}	
}
