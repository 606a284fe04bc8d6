/*
 * Runs a countdown timer screen. Three wheels pick hours, minutes and seconds, and Start turns
 * them into milliseconds and runs a DownTimer that ticks each second, updating the text and the
 * CircleView ring. When it finishes, TIME_OVER goes through the handler to timeOver, which either
 * raises the ringtone alert or takes audio focus and locks the screen through device admin.
 * startTime tracks the remaining time on every tick, so pause cancels the timer and continue
 * builds a new one from it, while mTotalMillis keeps the full duration for progress and for the
 * repeat broadcast. When a ringtone is set, a wake-up alarm for TimerLightScreenService is
 * scheduled one second before the end; pause, cancel and a new start cancel it.
 */
package com.vellalin.timer;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vellalin.ringtong.VellalinRingtoneActivity;
import com.vellalin.util.StatusBarUtil;
import com.vellalin.wheel.widget.NumericWheelAdapter;
import com.vellalin.wheel.widget.OnWheelScrollListener;
import com.vellalin.wheel.widget.WheelTimerView;
import com.vellalin.wheel.widget.WheelView;
import com.drasazo.deskclock.R;

import java.io.IOException;
import java.text.SimpleDateFormat;

public class IphoneTimerActivity extends Activity {
	private static final String MM_SS = "mm:ss";
	private static final long SCREEN_ON_TIME = 5 * 1000;// ms

	private DevicePolicyManager policyManager;
	private AlarmManager am;
	private ComponentName componentName;

	/**
	 * START_RINGTONE is the picker's request code. TIME_OVER is the handler message sent when the
	 * countdown ends.
	 */
	private static final int START_AGAIN = 3,
			START_RINGTONE = 2, TIME_OVER = 0;
	/**
	 * When true, beginTimer runs 55 seconds short and schedules the wake-up 56 seconds before the
	 * chosen end.
	 */
	boolean debug = false;

	private Uri alert;
	private MediaPlayer mMediaPlayer;
	private WheelTimerView mHourView, mMinuteView, mSecondView;
	private Button cancelTimerBtn, pauseTimerBtn, startTimerBtn;
	private TextView timerTv, ringTv;
	/**
	 * The full chosen duration in ms, set only by Start. onTick divides by it for progress, and
	 * the repeat broadcast restarts from it.
	 */
	long mTotalMillis;
	CircleView mCircleView;
	public static final String TIMER_SERVICE_EXTRA = "com.vellalin.CountDownTimer";

	private static final String TAG = "state";

	public static final String MEDIA_URI = "media";
	public static final String TIMER_ALERT_ACTION = "com.vellalin.ALARM_ALERT";
	public static final int TIME_ALERT_FULL_SCREEN = 12321;

	/**
	 * Remaining ms: set by Start, overwritten on every tick through setTimerTvText, and zeroed by
	 * Cancel.
	 */
	private long startTime;

	private final SimpleDateFormat dateFormat = new SimpleDateFormat(MM_SS);
	private int mHour, mMinute, mSecond;

	/**
	 * Only TIME_OVER is handled; any other message is ignored.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case TIME_OVER:
				timeOver();
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarUtil.setStatusBarMode(this, true, R.color.statuscolor);
		setContentView(R.layout.iphone_timer);
		setupView();
		am = (AlarmManager) getSystemService(ALARM_SERVICE);
		policyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);

		// This admin component is what the Start check, lockNow and the activation request all
		// refer to.
		componentName = new ComponentName(getApplicationContext(), LockReceiver.class);

		IntentFilter intentFilter = new IntentFilter();
		// This broadcast restarts the countdown from the chosen duration. The receiver is
		// unregistered in onDestroy, so the two calls must stay paired.
		intentFilter.addAction("com.drasazo.vellalin.timer_repeat_start");
		registerReceiver(repeatStartTimer, intentFilter);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The device-admin request (code 0) also returns here, but only START_RINGTONE with
		// RESULT_OK changes the alert.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}

		if (requestCode == START_RINGTONE) {
			// A null pick is kept as "no sound": writeRingtoneUri then removes the stored key.
			alert = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
			writeRingtoneUri(alert);
			setRingtoneText(alert);
		}
	}

	private void setupView() {
		RelativeLayout alertVoiceLayout = (RelativeLayout) findViewById(R.id.timer_select_alert_voice_layout);
		initWheel();

		startTimerBtn = (Button) findViewById(R.id.timer_start_or_stop);
		cancelTimerBtn = (Button) findViewById(R.id.timer_cancel_btn);
		pauseTimerBtn = (Button) findViewById(R.id.timer_pause_or_continue);
		timerTv = (TextView) findViewById(R.id.timer_text_view);
		ringTv = (TextView) findViewById(R.id.alert_voice_text);
		// Must come after the buttons are looked up, since runTimerState toggles them.
		runTimerState(false);

		mCircleView = (CircleView) findViewById(R.id.timer_progress);
		// Loads the saved URI into alert before setRingtoneText reads it.
		getRingtoneUri();
		setRingtoneText(alert);
		mMediaPlayer = new MediaPlayer();

		startTimerBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Without a ringtone the timer ends by locking the screen, so Start is refused
				// until device admin is active.
				if (null == alert && !policyManager.isAdminActive(componentName)) {
					showMissingPermissionDialog();
					return;
				}

				// FLAG_NO_CREATE yields null when no wake-up is pending; otherwise the leftover
				// alarm is cancelled before a new one is set.
				PendingIntent pi = findLightScreenIntent();
				if (pi != null) {
					am.cancel(pi);
				}

				mHour = mHourView.getCurrentItem();
				mMinute = mMinuteView.getCurrentItem();
				mSecond = mSecondView.getCurrentItem();

				// Example: 0 h, 1 min, 30 s gives 90,000 ms.
				startTime = getWheelTime(mHour, mMinute, mSecond);

				mTotalMillis = startTime;
				mCircleView.setProgress(0);

				setTimerTvText(mHour, mMinute, mSecond);

				runTimerState(true);

				beginTimer(startTime);
			}
		});

		cancelTimerBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				runTimerState(false);
				timerTv.setText("");

				if (downTimer != null) {
					downTimer.cancel();
					am.cancel(getLightScreenIntent());
				}

				// Resetting the label means the next run starts in the "running" state the pause
				// button expects.
				startTime = 0;
				pauseTimerBtn.setText(R.string.timer_pause_button_text);
			}
		});

		pauseTimerBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String pause = getResources().getString(R.string.timer_pause_button_text);
				String continu = getResources().getString(R.string.timer_continue_button_text);

				// The button's own label is the running/paused state: the pause text means the
				// timer is running.
				if (pause.equals(pauseTimerBtn.getText())) {
					if (downTimer != null) {
						downTimer.cancel();
						am.cancel(getLightScreenIntent());
					}

					pauseTimerBtn.setText(continu);
				} else if (continu.equals(pauseTimerBtn.getText())) {
					// Resuming starts a new DownTimer and wake-up from startTime, which the last
					// tick left as the remaining ms.
					beginTimer(startTime);
					pauseTimerBtn.setText(pause);
				}

			}
		});

		alertVoiceLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = new Intent(IphoneTimerActivity.this, VellalinRingtoneActivity.class);
				intent.putExtra("alert", alert);
				intent.putExtra("timer", true);
				intent.putExtra("title", getResources().getString(R.string.iphone_timer_alert_voice_title));

				// The picked tone comes back in onActivityResult under START_RINGTONE.
				startActivityForResult(intent, START_RINGTONE);
			}
		});

	}

	private void showMissingPermissionDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.permission_notifytitle);
		builder.setMessage(R.string.device_administor_notify);

		builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				activeManage();
			}
		});

		// Not cancellable, so the dialog only closes through OK, which opens the admin activation
		// request.
		builder.setCancelable(false);

		builder.show();
	}

	/**
	 * Fills the alert field from preferences; a missing key means no sound (null).
	 */
	public void getRingtoneUri() {
		SharedPreferences retrieve = getSharedPreferences("uri", MODE_PRIVATE);
		// Preferences store the ringtone's URI, so tones added or removed later shift nothing.
		String uri = retrieve.getString("alert_uri", null);
		if (null == uri)
			alert = null;
		else
			alert = Uri.parse(uri);
	}

	public void writeRingtoneUri(Uri uri) {
		SharedPreferences settings = getSharedPreferences("uri", MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		if (null == uri)
			editor.remove("alert_uri");
		else
			editor.putString("alert_uri", uri.toString());
		// commit writes synchronously before returning.
		editor.commit();
	}

	private void setRingtoneText(Uri uri) {
		if (uri != null) {
			ringTv.setText(RingtoneManager.getRingtone(this, uri).getTitle(this)
					+ "");
			Log.i("zone", "RingtoneManager.getRingtone(IphoneTimerActivity.this, uri) is "+RingtoneManager.getRingtone(this, uri));
		} else {
			String text = getResources().getString(R.string.iphone_timer_sleep_type_voice);
			ringTv.setText(text);
		}

	}

	public void setTimerTvText(int hour, int minute, int second) {
		long millis = getWheelTime(hour, minute, second);
		setTimerTvText(millis, hour);
	}

	/**
	 * Hours show only when positive, and minutes wrap at 60. Example: 3,725,000 ms with hour 1
	 * gives min 62%60 = 2 and sec 3725%60 = 5, so "1:02:05".
	 */
	public void setTimerTvText(long millis, int hour) {
		// This has a side effect: startTime follows the displayed remaining time, and pause and
		// resume depend on it.
		startTime = millis;
		int min = (int) (millis / 1000 / 60 % 60);
		int sec = (int) (millis / 1000 % 60);

		String hourStr = hour > 0 ? (hour + ":") : "";
		String minStr = min > 9 ? (min + ":") : ("0" + min + ":");
		String secStr = sec > 9 ? (sec + "") : ("0" + sec);

		timerTv.setText(hourStr + minStr + secStr);
	}

	@Override
	protected void onDestroy() {

		// The player is stopped if playing before release; unregistering pairs with the
		// registration in onCreate.
		if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
			mMediaPlayer.stop();
		}
		mMediaPlayer.release();
		unregisterReceiver(repeatStartTimer);
		super.onDestroy();

	}

	/**
	 * Only sets the data source, without preparing or starting. Failures are printed and
	 * swallowed.
	 */
	private void setAlert() {
		if (alert != null) {
			try {
				mMediaPlayer.setDataSource(IphoneTimerActivity.this, alert);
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

	/**
	 * 开始计时时显示计时进度布局，停止计时时显示时间选择布局
	 */
	private void runTimerState(boolean isStart) {
		// Shows the ring and Cancel while running, and the wheels and Start otherwise. Pause is
		// enabled only while running.
		RelativeLayout circleLayout = (RelativeLayout) findViewById(R.id.time_relative_layout);
		RelativeLayout timerLayout = (RelativeLayout) findViewById(R.id.hour_minute_text);
		RelativeLayout selectorLayout = (RelativeLayout) findViewById(R.id.time_selector_layout);
		if (isStart) {
			circleLayout.setVisibility(View.VISIBLE);
			timerLayout.setVisibility(View.GONE);
			selectorLayout.setVisibility(View.GONE);
			startTimerBtn.setVisibility(Button.GONE);
			pauseTimerBtn.setEnabled(true);
			cancelTimerBtn.setVisibility(Button.VISIBLE);
		} else {
			circleLayout.setVisibility(View.GONE);
			timerLayout.setVisibility(View.VISIBLE);
			selectorLayout.setVisibility(View.VISIBLE);
			startTimerBtn.setVisibility(Button.VISIBLE);
			pauseTimerBtn.setEnabled(false);
			cancelTimerBtn.setVisibility(Button.GONE);
		}

	}

	public void startAlarm(Uri uri) {
		if (mMediaPlayer == null)
			return;

		try {
			// reset lets a player that already holds a source take a new one. The tone then loops
			// on the ring stream until stopped, and any failure is printed and leaves it silent.
			mMediaPlayer.reset();
			mMediaPlayer.setDataSource(IphoneTimerActivity.this, uri);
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

	/**
	 * Reached through the handler after onFinish. It restores the picker, then either alerts with
	 * the tone or pauses media and locks.
	 */
	public void timeOver() {
		Log.i(TAG, "xjx===TimeOver");
		Log.i(TAG, "xjx===alert is null:" + (alert != null));
		runTimerState(false);

		if (alert != null) {
			alertRing();

		} else {

			sendMediaButton(this, KeyEvent.KEYCODE_MEDIA_PAUSE);

			lockScreenNow();
		}

	}

	private void sendMediaButton(Context context, int keycode) {
		AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

		// Takes transient audio focus on the music stream, so players that honour focus pause.
		// Only the context argument is used.
		audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
	}

	private void activeManage() {

		// 启动设备管理
		Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
		// 设备管理组件
		intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, componentName);
		// 描述(additional explanation)
		intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, getString(R.string.device_administor_notify));

		// Request code 0 has no branch in onActivityResult, so the outcome is not acted on here.
		startActivityForResult(intent, 0);

	}

	private void lockScreenNow() {
		boolean admin = policyManager.isAdminActive(componentName);

		// Without admin rights this run only opens the activation request; the screen is not
		// locked.
		if (admin) {// 判断是否有权限(激活了设备管理器)
			policyManager.lockNow();// 直接锁屏
		} else {
			activeManage();// 激活设备管理器获取相应权限
		}
	}

	/**
	 * 显示时分秒的滚轮控件
	 */
	private void initWheel() {
		mHourView = (WheelTimerView) findViewById(R.id.timeselector_hour);
		mMinuteView = (WheelTimerView) findViewById(R.id.timeselector_minute);
		mSecondView = (WheelTimerView) findViewById(R.id.timeselector_second);

		// Hours run 0 to 23 and stop at the ends; minutes and seconds run 0 to 59 and wrap.
		NumericWheelAdapter hourAdapter = new NumericWheelAdapter(0, 23, "%d");
		mHourView.setAdapter(hourAdapter);
		mHourView.setCyclic(false);
		mHourView.setInterpolator(new AnticipateOvershootInterpolator());

		NumericWheelAdapter minuteAdapter = new NumericWheelAdapter(0, 59, "%d");
		mMinuteView.setAdapter(minuteAdapter);
		mMinuteView.setCyclic(true);
		mMinuteView.setInterpolator(new AnticipateOvershootInterpolator());

		NumericWheelAdapter secondAdapter = new NumericWheelAdapter(0, 59, "%d");
		mSecondView.setAdapter(secondAdapter);
		mSecondView.setCyclic(true);
		mSecondView.setInterpolator(new AnticipateOvershootInterpolator());
		// Starts the picker at 0:00:01.
		mSecondView.setCurrentItem(1);

		// Stops seconds resting on 0 while hours and minutes are also 0. A scroll from 58 up past
		// 59 to 0 snaps to 1; a scroll from 3 down to 0 snaps to 59.
		mSecondView.addScrollingListener(new OnWheelScrollListener() {
			boolean forward = false;

			@Override
			public void onScrollingStarted(WheelTimerView wheel) {
				if (mSecondView.getCurrentItem() > 5) {
					forward = true;
				} else {
					forward = false;
				}
			}

			@Override
			public void onScrollingFinished(WheelTimerView wheel) {
				if (mHourView.getCurrentItem() == 0 && mMinuteView.getCurrentItem() == 0 && mSecondView.getCurrentItem() == 0) {
					if (forward)
						mSecondView.setCurrentItem(1, true);
					else
						mSecondView.setCurrentItem(59, true, true);
				}
			}

			// Only the WheelTimerView callbacks act; these WheelView overloads do nothing.
			@Override
			public void onScrollingStarted(WheelView wheel) {
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
			}
		});
	}

	private DownTimer downTimer;

	/**
	 * Ticks every 1000 ms. The wake-up lands at elapsedRealtime plus the remaining time minus
	 * 1000, one second ahead of onFinish, and only when a tone is set. In debug, 60,000 ms runs
	 * for 5,000 ms with the alarm at +4,000.
	 */
	private void beginTimer(long startTime) {
		if (debug) {
			downTimer = new DownTimer(startTime - 55000, 1000);// 倒计时
			downTimer.start();
			if (alert != null) {
				PendingIntent pi = getLightScreenIntent();
				long systemTime = SystemClock.elapsedRealtime() + startTime - 56000;
				am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, systemTime, pi);
			}
		} else {
			downTimer = new DownTimer(startTime, 1000);// 倒计时
			downTimer.start();
			if (alert != null) {
				PendingIntent pi = getLightScreenIntent();
				long systemTime = SystemClock.elapsedRealtime() + startTime - 1000;
				am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, systemTime, pi);
			}
		}

	}

	/**
	 * Restarts from the full duration rather than the remaining time. The old timer is cancelled
	 * first so that two never tick at once.
	 */
	BroadcastReceiver repeatStartTimer = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (downTimer != null) {
				downTimer.cancel();
			}
			runTimerState(true);
			pauseTimerBtn.setText(R.string.timer_pause_button_text);
			beginTimer(mTotalMillis);
		}
	};

	/**
	 * Same request code and intent as findLightScreenIntent, so both name one PendingIntent.
	 * CANCEL_CURRENT replaces any existing one, while NO_CREATE only looks it up.
	 */
	private PendingIntent getLightScreenIntent() {

		return PendingIntent.getService(this, 0, new Intent(this, TimerLightScreenService.class), PendingIntent.FLAG_CANCEL_CURRENT);
	}

	private PendingIntent findLightScreenIntent() {

		return PendingIntent.getService(this, 0, new Intent(this, TimerLightScreenService.class), PendingIntent.FLAG_NO_CREATE);
	}

	class DownTimer extends CountDownTimer {
		private static final long serialVersionUID = 201203301L;

		public DownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			Log.i(TAG, "xjx===sendMessage");
			// Posts the alert to the handler and fills the ring.
			handler.sendEmptyMessage(TIME_OVER);
			mCircleView.setProgress(100);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Whole hours left, e.g. 3,599,000 ms gives 0, so the hour part is dropped.
			int shouldShowHour = (int) (millisUntilFinished / 1000 / 60 / 60);// 判断剩余时间时候需要显示小时位数，大于一位就显示小时
			setTimerTvText(millisUntilFinished, shouldShowHour);
			// Uses whole seconds, cast before dividing. Example: a total of 90,000 with 45,000
			// left gives (90 - 45)*100/90 = 50.
			int progress = ((int) mTotalMillis / 1000 - (int) millisUntilFinished / 1000) * 100 / ((int) mTotalMillis / 1000);
			mCircleView.setProgress(progress);
		}
	}

	public long getWheelTime(int h, int m, int s) {
		// Int arithmetic widened to long. The largest wheel value, 23:59:59, is 86,399,000, which
		// fits in an int.
		return h * 3600 * 1000 + m * 60 * 1000 + s * 1000;
	}

	/**
	 * Starts the alert service with the tone, posts an ongoing notification that opens
	 * TimerAlertFullScreen, and opens TimerAlertFullScreen when the keyguard is locked or
	 * TimerAlert otherwise.
	 */
	public void alertRing() {

		Intent alertIntent = new Intent(this, TimerAlertFullScreen.class);
		PendingIntent pendingIntent = PendingIntent.getActivity(this,
				TIME_ALERT_FULL_SCREEN, alertIntent, 0);
		Intent i = new Intent(TIMER_ALERT_ACTION);
		i.putExtra(MEDIA_URI, alert);
		// The explicit package makes the service intent explicit, which newer Android needs for
		// startService.
		i.setPackage("com.drasazo.deskclock");
		startService(i);

		Notification n = new Notification.Builder(this)
				.setSmallIcon(R.drawable.stat_notify_alarm).setTicker("timer")
				.setWhen(System.currentTimeMillis()).setContentTitle("timer")
				.setContentIntent(pendingIntent)
				.setContentText(getString(R.string.alarm_notify_text)).build();

		// The flags are added after build, so they apply when notify posts it. An ongoing
		// notification cannot be swiped away.
		n.flags |= Notification.FLAG_SHOW_LIGHTS;
		n.flags |= Notification.FLAG_ONGOING_EVENT;
		n.defaults |= Notification.DEFAULT_LIGHTS;

		KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
		Class<?> clazz = km.inKeyguardRestrictedInputMode() ? TimerAlertFullScreen.class
				: TimerAlert.class;
		Intent alertDialogIntent = new Intent(IphoneTimerActivity.this, clazz);

		alertDialogIntent
				.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_USER_ACTION);
		startActivity(alertDialogIntent);

		NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

		// This id is the one IphoneTimerDoneActivity cancels on OK.
		nm.notify(TIME_ALERT_FULL_SCREEN, n);

	}
}
