/*
 * Lists the alarm ringtones from RingtoneManager with a trailing "no sound" row, plays the tapped
 * tone as a looping preview, and returns the chosen Uri under "alert" with result code 2. The
 * adapter reports one more row than the cursor holds: getView sends the last row to otherView and
 * moves the cursor for every other row before bindView. The whichRing flags and the alert field
 * are shared between the row click handlers and both exit paths. The back button and the hardware
 * back key both hand alert back to the caller, where null stands for "no sound".
 */
package com.drasazo.deskclock;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vellalin.util.StatusBarUtil;

import java.io.IOException;

public class IphoneAlarmRingtone extends Activity {
	/**
	 * Result code passed to setResult on both exit paths, the back button and the hardware back
	 * key.
	 */
	private static final int RETURN_RINGTONE = 2;
	private static final String TAG = "info";
	private ListView mListView;
	private LayoutInflater mFactory;
	private MediaPlayer mMediaPlayer;
	private RingtoneManager mRingtoneManager;
	private Cursor mCursor;
	private RingtoneAdapter mAdapter;
	/**
	 * One check flag per adapter row; setWhichRingTrue keeps at most one of them true.
	 */
	private boolean[] whichRing;
	/**
	 * Selected ringtone Uri, updated on each row tap; null means the "no sound" row.
	 */
	private Uri alert;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarUtil.setStatusBarMode(this, true, R.color.statuscolor);
		setContentView(R.layout.iphone_alarm_ring_layout);
		Button back = (Button) findViewById(R.id.btn_back);
		mListView = (ListView) findViewById(R.id.ringtone_list_view);

		mFactory = LayoutInflater.from(this);
		mRingtoneManager = new RingtoneManager(this);
		mRingtoneManager.setType(RingtoneManager.TYPE_ALARM);
		mCursor = mRingtoneManager.getCursor();
		mAdapter = new RingtoneAdapter(this, mCursor);
		mMediaPlayer = new MediaPlayer();

		alert = getIntent().getParcelableExtra("alert");
		// One extra slot for the trailing "no sound" entry
		whichRing = new boolean[mCursor.getCount() + 1];

		// With no incoming alert, the trailing "no sound" row starts checked; an alert that the list
		// lacks (position -1) checks no row.
		int pos;
		if (alert != null) {
			pos = mRingtoneManager.getRingtonePosition(alert);
		} else {
			pos = whichRing.length - 1;
		}
		Log.i(TAG, "pos is " + pos);
		Log.i(TAG, "whichRing.length is " + whichRing.length);
		if (pos >= 0) {
			setWhichRingTrue(pos);
		}

		mListView.setAdapter(mAdapter);

		// Hands the current selection back to the caller even if no row was tapped.
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Intent it = new Intent();
				it.putExtra("alert", alert);
				setResult(RETURN_RINGTONE, it);
				finish();
			}
		});
	}

	/**
	 * setDataSource is legal only while the player is idle, so the row click handler calls reset
	 * first. prepare is synchronous and looping keeps the preview running until onPause or the
	 * next reset stops it. Failures are only printed, which leaves the preview silent.
	 */
	public void startAlarm(Uri uri) {
		try {
			mMediaPlayer.setDataSource(this, uri);
			mMediaPlayer.setAudioStreamType(AudioManager.STREAM_RING); // 设置通道，声音的大小由系统中的声音调节器调节
			mMediaPlayer.setLooping(true); // 设置循环
			mMediaPlayer.prepare(); // 准备同步

			mMediaPlayer.start(); // 开始播放
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Clears every flag, then sets one. pos must lie in 0..length-1: with 3 ringtones the length
	 * is 4, and pos 3 marks the "no sound" row.
	 */
	public void setWhichRingTrue(int pos) {
		for (int i = 0; i < whichRing.length; i++) {
			this.whichRing[i] = false;
		}
		this.whichRing[pos] = true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The result must be set before finish so that the caller receives alert.
			this.setResult(RETURN_RINGTONE, new Intent().putExtra("alert", alert));
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		// Stops the preview whenever the screen leaves the foreground.
		if (mMediaPlayer.isPlaying()) {
			mMediaPlayer.stop();
		}

		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
			mMediaPlayer.stop();
		}
		// The player is unusable after release, so this must stay the last use of it.
		mMediaPlayer.release();

		super.onDestroy();
	}

	/**
	 * Returns null when the cursor cannot reach the position, as with the "no sound" row, whose
	 * index equals the cursor count.
	 */
	private Uri getRingtoneUri(int position) {
		if (!mCursor.moveToPosition(position)) {
			return null;
		}

		return getUriFromCursor(mCursor);
	}

	/**
	 * Column indices of the RingtoneManager cursor: id in column 0, base content Uri in column 2.
	 */
	private static final int RINGTONE_ID_COLUMN_INDEX = 0;

	private static final int RINGTONE_URI_COLUMN_INDEX = 2;

	/**
	 * Builds the item Uri by appending the row id to the base Uri: base ".../media" with id 7
	 * gives ".../media/7".
	 */
	private static Uri getUriFromCursor(Cursor cursor) {
		return ContentUris.withAppendedId(Uri.parse(cursor.getString(RINGTONE_URI_COLUMN_INDEX)),
				cursor.getLong(RINGTONE_ID_COLUMN_INDEX));
	}

	class RingtoneAdapter extends CursorAdapter {
		public RingtoneAdapter(Context context, Cursor c) {
			super(context, c);
		}

		@Override
		public View newView(Context context, Cursor cursor, ViewGroup parent) {
			return mFactory.inflate(R.layout.iphone_alarm_ring_item, parent, false);
		}

		@Override
		public void bindView(View view, final Context context, Cursor cursor) {
			// Captured as final so that the click listener below picks this same row.
			final int position = cursor.getPosition();
			Log.i(TAG, "cursor.getPosition()  is " + cursor.getPosition());
			Ringtone ringtone = mRingtoneManager.getRingtone(position);
			TextView titleTextView = (TextView) view.findViewById(R.id.ring_title);
			RadioButton radioButton = (RadioButton) view.findViewById(R.id.ring_box);
			// A recycled "no sound" row brings its label along; ringtone rows hide it.
			view.findViewById(R.id.nothing_textview).setVisibility(View.GONE);
			titleTextView.setText(ringtone.getTitle(context));
			radioButton.setChecked(whichRing[position]);
			// Picks the rounded background by place in the list: with 3 tones, row 0 is
			// top-rounded, row 1 plain and row 2 bottom-rounded. A single tone gets the plain
			// shape, and the "no sound" row gets its own all-round shape in otherView.
			if (cursor.getCount() == 1) {
				view.setBackgroundResource(R.drawable.iphonesettings_rectnoround);
			} else {
				if(position == 0){
					view.setBackgroundResource(R.drawable.iphonesettings_recttopround);  
				} else if(position == cursor.getCount()-1){
					view.setBackgroundResource(R.drawable.iphonesettings_rectbottomround);  
				}   else {
					view.setBackgroundResource(R.drawable.iphonesettings_rectnoround);  
				}
			}

			view.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					// Stops any running preview and returns the player to idle so that startAlarm
					// can set a new source.
					mMediaPlayer.reset(); // 重置多媒体
					setWhichRingTrue(position);
					// Redraws the rows so that every radio button reflects the new whichRing
					// state.
					RingtoneAdapter.this.notifyDataSetChanged();
					alert = getRingtoneUri(position);
					startAlarm(alert);
				}
			});
		}

		@Override
		public int getCount() {
			// The extra row is the "no sound" entry, which has no cursor row behind it.
			return mCursor.getCount() + 1;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final View view;
			if (convertView == null) {
				// newView ignores the cursor, so a fresh row can be inflated without moving it.
				view = newView(IphoneAlarmRingtone.this, mCursor, parent);
			} else {
				view = convertView;
			}
			// The last index equals the cursor count, so moving the cursor there would fail;
			// otherView binds this row instead.
			if (position == getCount() - 1) {
				otherView(position, view, parent);
				return view;
			}
			// bindView reads its row index from cursor.getPosition, so the cursor must sit on that
			// row first.
			if (!mCursor.moveToPosition(position)) {
				throw new IllegalStateException("couldn't move cursor to position " + position);
			}
			bindView(view, IphoneAlarmRingtone.this, mCursor);
			return view;
		}

		/**
		 * Binds the "no sound" row: shows its extra label, the all-round background on the inner
		 * layout, and the check state from whichRing.
		 */
		public void otherView(final int position, View convertView, ViewGroup parent) {
			TextView tv = (TextView) convertView.findViewById(R.id.nothing_textview);
			TextView titleTextView = (TextView) convertView.findViewById(R.id.ring_title);
			RadioButton radioButton = (RadioButton) convertView.findViewById(R.id.ring_box);
			RelativeLayout rl = (RelativeLayout) convertView.findViewById(R.id.ringtone_item_layout);
			rl.setBackgroundResource(R.drawable.iphonesettings_rectallround); 
			tv.setVisibility(View.VISIBLE);
			radioButton.setChecked(whichRing[position]);
			titleTextView.setText(R.string.no_sound);
			convertView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					// Only stops the preview; the next ringtone tap resets the player before
					// reuse.
					if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
						mMediaPlayer.stop();
					}
					setWhichRingTrue(position);
					RingtoneAdapter.this.notifyDataSetChanged();
					// position equals the cursor count, so this sets alert to null; onCreate later
					// maps a null alert back to this row.
					alert = getRingtoneUri(position);
				}
			});
		}

	}
}
