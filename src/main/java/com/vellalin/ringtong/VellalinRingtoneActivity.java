package com.vellalin.ringtong;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drasazo.deskclock.R;
import com.vellalin.util.StatusBarUtil;

/**
 * The timer's sound list: the media store's tones and a trailing "no sound" row, the "alert" extra
 * checked. A tap checks and previews a row; the back button returns the checked Uri (null for no
 * sound) as RingtoneManager.EXTRA_RINGTONE_PICKED_URI.
 */
public class VellalinRingtoneActivity extends Activity {
	private RingtoneManager mRingtoneManager;
	private Cursor mCursor;
	private MediaPlayer mMediaPlayer;
	private Uri alert;
	/** The checked row; mCursor.getCount() is the "no sound" row. */
	private int checked;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarUtil.setStatusBarMode(this, true, R.color.statuscolor);
		setContentView(R.layout.vellalin_ring_layout);
		((TextView) findViewById(R.id.txt_title)).setText(getIntent().getStringExtra("title"));
		ListView listView = (ListView) findViewById(R.id.ringtone_list_view);

		// The default type lists the phone's ringtones.
		mRingtoneManager = new RingtoneManager(this);
		mCursor = mRingtoneManager.getCursor();
		mMediaPlayer = new MediaPlayer();
		alert = getIntent().getParcelableExtra("alert");
		checked = alert == null ? mCursor.getCount() : mRingtoneManager.getRingtonePosition(alert);

		final BaseAdapter adapter = new BaseAdapter() {
			public int getCount() {
				return mCursor.getCount() + 1;
			}

			public Object getItem(int position) {
				return null;
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				View view = convertView != null ? convertView
						: getLayoutInflater().inflate(R.layout.vellalin_ring_item, parent, false);
				TextView title = (TextView) view.findViewById(R.id.ring_title);
				if (position < mCursor.getCount()) {
					title.setText(mRingtoneManager.getRingtone(position).getTitle(VellalinRingtoneActivity.this));
				} else {
					title.setText(R.string.no_sound);
				}
				((RadioButton) view.findViewById(R.id.ring_box)).setChecked(position == checked);
				return view;
			}
		};
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				checked = position;
				adapter.notifyDataSetChanged();
				// Past the last tone getRingtoneUri gives null: no sound.
				alert = mRingtoneManager.getRingtoneUri(position);
				mMediaPlayer.reset();
				if (alert != null) {
					startAlarm(alert);
				}
			}
		});

		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Intent it = new Intent();
				it.putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, alert);
				setResult(RESULT_OK, it);
				finish();
			}
		});
	}

	/**
	 * Plays the tone in a loop on the idle player until the screen is left.
	 */
	private void startAlarm(Uri uri) {
		try {
			mMediaPlayer.setDataSource(this, uri);
			mMediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
			mMediaPlayer.setLooping(true);
			mMediaPlayer.prepare();
			mMediaPlayer.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPause() {
		if (mMediaPlayer.isPlaying()) {
			mMediaPlayer.stop();
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		mMediaPlayer.release();
		super.onDestroy();
	}
}
