/*
 * Shows a "time done" dialog and loops the ringtone given in the "alert" extra on the ring stream.
 * OK stops playback, stops the alert service, cancels the timer notification shared with
 * IphoneTimerActivity, and finishes.
 */
package com.vellalin.timer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;

import com.drasazo.deskclock.R;

import java.io.IOException;

/**
 * 显示时间到的对话框
 */
public class IphoneTimerDoneActivity extends Activity{
	private MediaPlayer mMediaPlayer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		mMediaPlayer = new MediaPlayer();
	    
		// A missing extra gives null, and startAlarm then returns, so the dialog shows silently.
		Uri alert = getIntent().getParcelableExtra("alert");
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.time_done);
		builder.setPositiveButton(getResources().getString(R.string.well), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
					mMediaPlayer.stop();
				}
				// Uses the same action and package as alertRing, so this stops that service.
				stopService(new Intent(IphoneTimerActivity.TIMER_ALERT_ACTION).setPackage("com.drasazo.deskclock"));
				((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(IphoneTimerActivity.TIME_ALERT_FULL_SCREEN);
				finish();
			}
		});
		builder.show();
		
		// The dialog is already up, so a playback failure is only printed.
		startAlarm(alert);
	}

	@Override
	protected void onDestroy() {
		// Releasing also stops a tone still looping when the screen is left without OK.
		mMediaPlayer.release();
		super.onDestroy();
	}
	public void startAlarm(Uri uri) {
		// reset lets the player take a new source; a null player or URI returns with nothing
		// played.
		if (mMediaPlayer == null || uri == null)
			return;
		try {
			mMediaPlayer.reset();
			mMediaPlayer.setDataSource(this, uri);
			mMediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
			mMediaPlayer.setLooping(true);
			mMediaPlayer.prepare();
			mMediaPlayer.start();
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
}
