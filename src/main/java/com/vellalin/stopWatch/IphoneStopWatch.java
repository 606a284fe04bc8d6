package com.vellalin.stopWatch;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasazo.deskclock.R;
import com.vellalin.util.StatusBarUtil;

/**
 * Stopwatch screen: a total time and a lap time counted on the elapsed-time clock. While it
 * runs, the lap button puts the current lap at the top of the list; while stopped, it resets.
 */
public class IphoneStopWatch extends Activity {
	private TextView mTotalTv, mLapTv;
	private Button mStartBtn, mLapBtn;
	private LinearLayout mLapList;
	/** Elapsed-time points the total and the lap count from, and the time of the last stop. */
	private long mTotalBase, mLapBase, mStopAt;
	private boolean mRunning;
	private final Handler mHandler = new Handler();
	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			showTimes();
			mHandler.postDelayed(this, 30);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarUtil.setStatusBarMode(this, true, R.color.statuscolor);
		setContentView(R.layout.iphone_stop_watch);
		mTotalTv = (TextView) findViewById(R.id.tv_stopwatch_time);
		mLapTv = (TextView) findViewById(R.id.tv_each_time);
		mStartBtn = (Button) findViewById(R.id.ib_stopwatch);
		mLapBtn = (Button) findViewById(R.id.ib_each_time);
		mLapList = (LinearLayout) findViewById(R.id.layout_eachtime_list);
		mStartBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				long now = SystemClock.elapsedRealtime();
				if (mRunning) {
					mStopAt = now;
					mHandler.removeCallbacks(mTick);
				} else {
					// Both counts go on from where they stopped.
					mTotalBase += now - mStopAt;
					mLapBase += now - mStopAt;
					mHandler.post(mTick);
				}
				mRunning = !mRunning;
				update();
			}
		});
		mLapBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mRunning) {
					long now = SystemClock.elapsedRealtime();
					View item = getLayoutInflater().inflate(R.layout.iphone_stop_watch_list_item, mLapList, false);
					((TextView) item.findViewById(R.id.bt_eachtime00)).setText(getString(R.string.stopwatch_shot_button_text) + " " + (mLapList.getChildCount() + 1));
					((TextView) item.findViewById(R.id.bt_eachtime01)).setText(format(now - mLapBase));
					mLapList.addView(item, 0);
					mLapBase = now;
				} else {
					mTotalBase = mLapBase = mStopAt = 0;
					mLapList.removeAllViews();
				}
				update();
			}
		});
		update();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mHandler.removeCallbacks(mTick);
	}

	/** Shows the buttons for the state; the lap button stays off until the first start. */
	private void update() {
		mStartBtn.setText(mRunning ? R.string.stopwatch_stop_button_text : R.string.stopwatch_start_button_text);
		mStartBtn.setSelected(mRunning);
		mLapBtn.setText(mRunning || mTotalBase == 0 ? R.string.stopwatch_shot_button_text : R.string.stopwatch_reset_button_text);
		mLapBtn.setSelected(!mRunning);
		mLapBtn.setEnabled(mTotalBase != 0);
		showTimes();
	}

	private void showTimes() {
		long now = mRunning ? SystemClock.elapsedRealtime() : mStopAt;
		mTotalTv.setText(format(now - mTotalBase));
		mLapTv.setText(format(now - mLapBase));
	}

	/** minutes:seconds.hundredths */
	private static String format(long ms) {
		return String.format("%02d:%02d.%02d", ms / 60000, ms / 1000 % 60, ms / 10 % 100);
	}
}
